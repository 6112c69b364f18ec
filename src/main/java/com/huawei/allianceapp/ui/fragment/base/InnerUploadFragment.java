/*
 * Base fragment with a helper that wraps a local photo path in an InnerUploadReq, with a fixed
 * file type of 1 and media type "image/png".
 */
package com.huawei.allianceapp.ui.fragment.base;

import android.content.Context;

import com.huawei.allianceapp.beans.http.InnerUploadReq;
import com.huawei.allianceapp.ui.fragment.BaseFragment;

import java.io.File;

/**
 * InnerUploadFragment
 */
public abstract class InnerUploadFragment extends BaseFragment {

    /**
     * buildUploadRequest
     * @param context context
     * @param photoPath photoPath
     * @return InnerUploadReq
     */
    public InnerUploadReq buildUploadRequest(Context context, String photoPath) {
        File photo = new File(photoPath);
        InnerUploadReq req = new InnerUploadReq();
        req.setFile(photo);
        // The postfix is the text after the last dot, so "a/b.jpg" gives "jpg". A path with no dot
        // gives the whole path, because lastIndexOf returns -1; an empty path leaves the postfix
        // unset.
        if (photoPath.length() > 0) {
            req.setFilePostfix(photoPath.substring(photoPath.lastIndexOf(".") + 1));
        }
        req.setFileType(1);
        req.setMediaType("image/png");
        req.setContext(context);
        return req;
    }
}
