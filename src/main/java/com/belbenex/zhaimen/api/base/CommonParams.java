/*
 * Keeps one process-wide static map of string parameters and copies every entry into each new
 * request parameter object when it is built, so anything put here reaches every request created
 * afterwards.
 */
package com.belbenex.zhaimen.api.base;

import java.util.concurrent.ConcurrentHashMap;

import net.ralrodex.frameworks.http.RequestParams;
import net.ralrodex.frameworks.util.Logger;

/**
 * Request parameters that start with every entry of the shared common parameter map.
 */
public class CommonParams extends RequestParams {
    /**
     * Static, so it is shared by all instances; put creates it on first use, and clear and remove
     * accept it still being null.
     */
    private static ConcurrentHashMap commonParams;

    public CommonParams() {
        super();
        // The copy happens only here, so entries put or removed later do not change objects
        // already built; the casts rely on put only storing Strings.
        if(commonParams!=null&&commonParams.size()>0){
            for(Object key : commonParams.keySet()){
                Logger.logFormatted("common key:%s,value",key,commonParams.get(key));
                putString((String)key,(String)commonParams.get(key));
            }
        }
    }

    public static void clear() {
        if(commonParams!=null)
            commonParams.clear();
    }
    public  static void remove(String key){
        if(commonParams!=null){
            commonParams.remove(key);
        }
    }
    public static void put(String key,String value){
        if(commonParams==null){
            commonParams=new ConcurrentHashMap();
        }
        commonParams.put(key,value);
    }
}
