/*
 * Declares one method that hands out a raw HashMap of parameters.
 */
package com.lantetra.marche.core.router;

import java.util.HashMap;

public interface ParamsProvider {

    public HashMap getParams();
}
