/*
 * Single-method interface through which an implementer supplies a Router.
 */
package com.lantetra.marche.main;

import com.lantetra.marche.core.router.Router;

public interface RouterProvider {
    Router getRouter();
}
