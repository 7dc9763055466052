/*
 * Keeps a map from alert key to last push time, stored as JSON in ErrorPushData.txt through
 * FileStoreUtil and read and rewritten whole on each call. One shared instance is reached through
 * getInstance, and the context passed on its first call is the one used afterwards.
 */
package com.bravario.myapplication.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ErrorData {
    Context mContext;
    private static ErrorData api;

    public static ErrorData getInstance(Context pContext) {
        if (api == null) {
            api = new ErrorData(pContext);
        }
        return api;
    }


    public ErrorData() {
    }

    public ErrorData(Context pContext) {
        mContext = pContext;
    }

    /*
     * 获取保存数据
     */
    public Map getData() {
        Map map = readData();
        if (map == null) {
            return null;
        } else {
            return map;
        }
    }


    /**
     * 保存数据
     */
    public void saveData(String phone, String message) {
        Map map = readData();

        if (map == null) {
            map = new HashMap();
        }
        // A null message is ignored, so no null value reaches the stored JSON.
        if (message == null) {
            return;
        }
        map.put(phone, message);

        writeData(map);
    }

    /*
     * 更新数据
     */
    public void updateData(String phone, String message) {
        try {
            Map map = readData();

            // Unlike saveData, nothing is written when no map could be read, so updateData only
            // changes data that already exists.
            if (map == null) {
                return;
            }
            map.put(phone, message);
            if(map.size() > 0){
                writeData(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Map readData() {
        try {
            Map map = null;
            String vString = FileStoreUtil.readFilePath(mContext, "ErrorPushData.txt");
            if (vString == null || vString.length() == 0) return null;
            // The file is parsed as a generic Map; values written as strings come back as strings,
            // which getWhetherToPush relies on when it casts them.
            map = new Gson().fromJson(vString, Map.class);

            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void writeData(Map<String, String> map) {
        try {
            String value = new Gson().toJson(map, Map.class);
            FileStoreUtil.writeFilePath(mContext, "ErrorPushData.txt", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
