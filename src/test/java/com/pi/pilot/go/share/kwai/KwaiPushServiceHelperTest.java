package com.pi.pilot.go.share.kwai;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;

import okhttp3.MultipartBody;

/** The body the Kuaishou live sends for its push addresses (cover, title, shop and VR flags). */
public class KwaiPushServiceHelperTest {

    /** The open platform reads the body's fields as an HTML form's: it goes as multipart/form-data. */
    @Test
    public void pushBodyIsFormData() throws Exception {
        File cover = File.createTempFile("cover", ".jpg");
        cover.deleteOnExit();
        MultipartBody body = KwaiPushServiceHelper.buildPushBody(cover, "My live", false, true);
        assertEquals("multipart/form-data", body.contentType().type() + "/" + body.contentType().subtype());
    }
}
