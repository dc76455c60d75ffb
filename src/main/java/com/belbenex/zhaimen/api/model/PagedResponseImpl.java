/*
 * Concrete paged response with no fields of its own; its parseJson only runs the base parsing of
 * status, count and pages.
 */
package com.belbenex.zhaimen.api.model;

import com.belbenex.zhaimen.api.base.PagedResponse;

import org.json.JSONObject;

/**
 * ClassName: PagedResponseImpl
 * Description: XXBaseResponse实际子类
 */
public class PagedResponseImpl extends PagedResponse {
    public PagedResponseImpl(String rawString) {
        super(rawString);
    }


    @Override
    public void parseJson(JSONObject jsonObj) {
        super.parseJson(jsonObj);

    }
}
