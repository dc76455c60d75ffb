/*
 * Base for paged list responses: parseJson reads the status flag, the total count and the page
 * count from the JSON object. The XML and other-format hooks are empty, so only JSON bodies set
 * these fields; PagedResponseImpl runs this parsing through super.parseJson.
 */
package com.belbenex.zhaimen.api.base;

import net.ralrodex.frameworks.util.Logger;
import net.ralrodex.frameworks.http.XXBaseResponse;

import org.json.JSONObject;

/**
 * ClassName: PagedResponse
 * Description: 分页响应基类
 */
public abstract class PagedResponse extends XXBaseResponse {
    protected boolean success;
    protected int count;
    protected int pages;
    public PagedResponse(String rawString) {
        super(rawString);
    }

    @Override
    public void parseOther(String rawString) {

    }

    @Override
    public void parseJson(JSONObject jsonObj) {
        try{
            String status = jsonObj.optString("status");
            // Any casing of "ok" counts, such as "OK"; a missing status gives optString's empty
            // string and so false.
            success=status!=null&&status.equalsIgnoreCase("ok");
            // optInt yields 0 for a missing or non-numeric key, so count and pages fall back to 0
            // instead of throwing.
            count = jsonObj.optInt("count");
            pages = jsonObj.optInt("pages");
        }catch (Exception ex){
            // Marks the response as failed through the inherited flag.
            super.failed = true;
            Logger.log(ex.getMessage());
        }
    }
    /**
     * Returns the status flag: true for a status of "ok".
     */
    public boolean isSuccess(){
        return success;
    }
    public int getPages() {
        return pages;
    }

    @Override
    public void parseXml(String rawString) {

    }
    public int getCount() {
        return count;
    }
}
