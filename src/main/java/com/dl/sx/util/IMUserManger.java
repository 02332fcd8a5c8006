/*
 * Keeps a persisted map of chat partners in CorePreference, keyed by user id, with each partner's
 * name, avatar and last-touched time. Each call reads the map afresh. setIMUser writes an entry,
 * reorders the map newest first and commits it. The getters look up one user or list all ids.
 */
package com.dl.sx.util;

import android.content.Context;

import com.dl.sx.CorePreference;
import com.dl.sx.vo.IMUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class IMUserManger {
    public static void setIMUser(Context context, long userId, String userName, String avatar) {
        CorePreference corePreference = new CorePreference(context);
        Map<Long, IMUser> chatMap = corePreference.getPersonalChatMap();
        // With nothing stored yet, a new map is started and saved.
        if (chatMap == null) {
            chatMap = new HashMap<>();
        }
        IMUser imUser = new IMUser();
        imUser.setUserId(userId);
        imUser.setUserName(userName);
        imUser.setAvatar(avatar);
        imUser.setTimestamp(System.currentTimeMillis());
        // Repeat calls for the same id replace the entry and refresh its timestamp.
        chatMap.put(userId, imUser);
        List<Map.Entry<Long, IMUser>> list = new ArrayList<Map.Entry<Long, IMUser>>(chatMap.entrySet());
        // Sorts newest timestamp first, and equal timestamps compare as 0.
        Collections.sort(list, (entry1, entry2) -> {
            if (entry2.getValue().getTimestamp() - entry1.getValue().getTimestamp() > 0) {
                return 1;
            } else if ((entry2.getValue().getTimestamp() - entry1.getValue().getTimestamp() == 0)) {
                return 0;
            } else {
                return -1;
            }
        });
        // The map is cleared and refilled in sorted order. This fixes iteration order only when
        // the map keeps insertion order, as a LinkedHashMap does.
        chatMap.clear();
        for (Map.Entry<Long, IMUser> mapping : list) {
            chatMap.put(mapping.getKey(), mapping.getValue());
        }
        // commit writes the preference synchronously before returning.
        corePreference.setPersonalChatMap(chatMap).commit();
    }

    public static IMUser getIMUser(Context context, long userId) {
        CorePreference corePreference = new CorePreference(context);
        Map<Long, IMUser> chatMap = corePreference.getPersonalChatMap();
        // Returns null when no map is stored or the id is absent.
        if (chatMap != null && chatMap.containsKey(userId)) {
            return chatMap.get(userId);
        }
        return null;
    }

    /**
     * Joins the ids with commas in the map's iteration order, for example "12,7,3". An empty map
     * gives "", and no stored map gives null.
     */
    public static String getIMUserIds(Context context) {
        CorePreference corePreference = new CorePreference(context);
        Map<Long, IMUser> chatMap = corePreference.getPersonalChatMap();
        if (chatMap != null) {
            StringBuilder builder = new StringBuilder();
            Iterator<Map.Entry<Long, IMUser>> iterator = chatMap.entrySet().iterator();
            while (iterator.hasNext()) {
                builder.append(iterator.next().getKey());
                if (iterator.hasNext()) {
                    builder.append(",");
                }
            }
            return builder.toString();
        }
        return null;
    }

}
