/*
 * A tool in the user's package as the server sends it: its name, type, description and the end
 * of its validity (limit_end_time, "yyyy-MM-dd HH:mm:ss"). Type 6 is a tool that expires at that
 * time; the others keep until they are used.
 */
package com.valvivio.video.bean.gift;

import com.ccvideo.R;

public class PackageToolEntity {

    public static final int TYPE_LIMITED = 6;

    private String tool_name;
    private int type;
    private String desc;
    private String limit_end_time;

    public String getTool_name() {
        return tool_name;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getLimit_end_time() {
        return limit_end_time;
    }

    /** The text that names the tool's type. */
    public int getTypeTextRes() {
        return type == TYPE_LIMITED ? R.string.tool_type_limited : R.string.tool_type_package;
    }
}
