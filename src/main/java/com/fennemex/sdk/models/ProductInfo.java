/*
 * Describes a product attached to an event as metadata: title, description, id, price and URL. The
 * values are set through chaining setters, and toJson serializes them with unset fields left out.
 */
package com.fennemex.sdk.models;

import com.fennemex.sdk.base.BaseEntity;
import com.fennemex.sdk.helpers.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductInfo extends BaseEntity {
    private String title;
    private String description;
    private String productId;
    /**
     * Boxed so that null can mean no price is set.
     */
    private Double price;
    private String url;

    public ProductInfo setPrice(Double price) {
        this.price = price;
        return this;
    }

    public ProductInfo setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public ProductInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public ProductInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    public ProductInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public JSONObject toJson() {
        JSONObject productJson = new JSONObject();
        try {
            if(StringUtils.isNotEmpty(this.title)){
                productJson.put("title",        this.title);
            }

            if(StringUtils.isNotEmpty(this.description)){
                productJson.put("description",  this.description);
            }

            if(StringUtils.isNotEmpty(this.productId)){
                productJson.put("productId",    this.productId);
            }

            // Checked against null, not emptiness, so a price of 0.0 is still sent. A NaN or
            // infinite price makes JSONObject.put throw, and the url after it is then skipped.
            if(this.price != null){
                productJson.put("price",        this.price);
            }

            if(StringUtils.isNotEmpty(this.url)){
                productJson.put("url",          this.url);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return productJson;
    }

}
