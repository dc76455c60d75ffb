/* Stand-in for the AMap cloud search SDK: the answer to a search of one row by id. */
package com.amap.api.services.cloud;

public class CloudItemDetail {
}
