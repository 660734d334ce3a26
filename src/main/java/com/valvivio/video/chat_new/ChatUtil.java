/*
 * Entry points into private chat. The chat rooms live on a chat server that is not part of this
 * build, so opening a room tells the user so, naming the cached user it would open.
 */
package com.valvivio.video.chat_new;

import android.content.Context;

import com.ccvideo.R;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.utils.SingleToast;

public class ChatUtil {

    public static void openChatRoomByNumber(Context context, String userNumber) {
        User user = ChatUserUtil.getUserinfoFromCache(userNumber);
        String name = user != null && user.getNickname() != null ? user.getNickname() : userNumber;
        SingleToast.show(context, context.getString(R.string.chat_unavailable, name));
    }
}
