/* Stand-in for the Umeng share SDK: content for WeChat Moments. */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.UMediaObject;

public class CircleShareContent {
    private String text;
    private String title;
    private UMediaObject image;
    private String link;

    public void a(String text) {
        this.text = text;
    }

    public void d(String title) {
        this.title = title;
    }

    public void a(UMediaObject image) {
        this.image = image;
    }

    public void b(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        return "{text=" + text + ", title=" + title + ", image=" + image + ", link=" + link + "}";
    }
}
