/* Stand-in for the Umeng share SDK: an empty response entity. */
package com.umeng.socialize.bean;

public class ar {
}
