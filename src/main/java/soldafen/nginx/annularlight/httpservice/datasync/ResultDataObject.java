/*
 * Inner level of the reply envelope. It maps the resultItem key to a list of T, giving the path
 * resultData, then these objects, then resultItem, then T items.
 */
package soldafen.nginx.annularlight.httpservice.datasync;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 下行对象数据下行包
 */
public class ResultDataObject<T> {
    /**
     * The list stays null when the reply has no resultItem key.
     */
    @SerializedName("resultItem")
    private List<T> resultItemList;

    public List<T> getResultItemList() {
        return resultItemList;
    }

    public void setResultItemList(List<T> resultItemList) {
        this.resultItemList = resultItemList;
    }

    @NonNull
    @Override
    public String toString() {
        return "ResultDataObject{" +
                "resultItemList=" + resultItemList +
                '}';
    }
}
