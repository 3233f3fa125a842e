/*
 * Holds the identity and download details of one app package as a JSON-mapped response model.
 * Equality and hashing are both built from appId, appName and version. Two objects that differ
 * only in URL, md5, local path, size or type fields therefore compare equal. isValid checks the
 * fields needed before a download, and toString labels every field for logging.
 */
package com.kwad.sdk.apkinfo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.StringUtils;
import com.zc.dc.ORIM;

import com.zc.dc.StringDecoder;

@KsJson
public class ApkInfo extends ResponseModel {
    public int loadType;
    public int packageType;
    public String appId;//应用ID
    public String appName;//应用名字
    public boolean hasUpdate;

    //apk信息相关
    public String packageUrl;//应用apk下载地址
    public String version;//应用版本名字
    public String md5;
    public String localPath;//apk本地路径
    public long fileSize;//apk文件的大小

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    /**
     * 重写方法
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ApkInfo apkInfo = (ApkInfo) object;
        // Strings are compared with StringUtils.isEquals; md5, packageUrl, localPath, fileSize,
        // loadType, packageType and hasUpdate take no part.
        return StringUtils.isEquals(appId, apkInfo.appId)
                && StringUtils.isEquals(appName, apkInfo.appName)
                && StringUtils.isEquals(version, apkInfo.version);
    }

    /**
     * 使用appId,appName,version拼接后的hashCode
     */
    @Override
    public int hashCode() {
        // Joins appId, appName and version with two ORIM.decrypt separators between them;
        // StringBuilder appends a null field as the text "null", so a null field never makes the
        // result empty.
        StringBuilder uniqueCode = new StringBuilder();
        uniqueCode.append(appId);
        uniqueCode.append(ORIM.decrypt(new byte[]{}, 226));
        uniqueCode.append(appName);
        uniqueCode.append(ORIM.decrypt(new byte[]{}, 9));
        uniqueCode.append(version);
        // The identity hash is used only when the joined text is empty, which needs all three
        // fields and both separators to be empty strings.
        if (TextUtils.isEmpty(uniqueCode.toString())) {
            return super.hashCode();
        } else {
            return uniqueCode.toString().hashCode();
        }
    }

    /**
     * 判断信息是否生效
     */
    public final boolean isValid() {
        // packageUrl and md5 are required but appName is not; TextUtils.isEmpty rejects null and
        // empty strings alike.
        return !TextUtils.isEmpty(appId)
                && !TextUtils.isEmpty(packageUrl)
                && !TextUtils.isEmpty(version)
                && !TextUtils.isEmpty(md5);
    }

    /**
     * 输出字符串
     */
    @Override
    @NonNull
    public String toString() {
        // Each field follows a label from ORIM.decrypt or StringDecoder.decode; string fields get
        // a closing quote, while numeric and boolean fields do not, and a final brace ends the
        // text.
        final StringBuilder sb = new StringBuilder(
                StringDecoder.decode(new byte[]{}, 19));
        sb.append(appId).append('\'');
        sb.append(ORIM.decrypt(new byte[]{}, 112))
                .append(md5).append('\'');
        sb.append(ORIM.decrypt(new byte[]{}, 94))
                .append(localPath).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, 5))
                .append(fileSize);
        sb.append(ORIM.decrypt(new byte[]{}, 177))
                .append(packageUrl).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, 21))
                .append(version).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, 36))
                .append(appName).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, 33))
                .append(loadType);
        sb.append(ORIM.decrypt(new byte[]{}, 15))
                .append(packageType);
        sb.append(StringDecoder.decode(new byte[]{}, 25))
                .append(hasUpdate);
        sb.append('}');
        return sb.toString();
    }
}
