/* Stand-in for the Umeng share SDK: a media item to share. */
package com.umeng.socialize.media;

public interface UMediaObject {
}
