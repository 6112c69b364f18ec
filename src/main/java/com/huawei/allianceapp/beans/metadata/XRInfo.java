package com.huawei.allianceapp.beans.metadata;

import java.io.Serializable;

/**
 * One AR source: the name of its model file and the packed file to download.
 */
public class XRInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String mfn;

    private XrFile xrFile;

    public String getMfn() {
        return mfn;
    }

    public XrFile getXrFile() {
        return xrFile;
    }

    /**
     * Where the packed AR source is downloaded from.
     */
    public static class XrFile implements Serializable {
        private static final long serialVersionUID = 1L;

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
