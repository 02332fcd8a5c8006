/*
 * Wraps the private "SP_FILE" SharedPreferences. Getters read straight from the stored values.
 * Setters stage changes into one lazily created Editor and return this, so calls can be chained.
 * Nothing is persisted until commit() runs, which writes synchronously and drops the editor. The
 * next setter then starts a fresh batch. Collection values are stored as Gson JSON strings.
 */
package com.dl.sx;

import android.content.Context;
import android.content.SharedPreferences;

import com.dl.sx.vo.IMUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class CorePreference {
    private SharedPreferences sharedPreferences;
    /**
     * Pending batch of changes; null before the first setter and after each commit.
     */
    private SharedPreferences.Editor editor;

    public CorePreference(Context context) {
        sharedPreferences = context.getSharedPreferences("SP_FILE", Context.MODE_PRIVATE);
    }

    /**
     * Reuses one editor, so a chain such as setUserId(a).setToken(b).commit() writes both values
     * together.
     */
    private SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = sharedPreferences.edit();
        }
        return editor;
    }

    /**
     * Needs at least one setter call since the last commit. Otherwise editor is null and this call
     * throws.
     */
    public void commit() {
        editor.commit();
        // Clearing the editor makes later setters start a new batch instead of reusing a committed
        // one.
        editor = null;
    }

    public boolean getLoginAgreement() {
        return sharedPreferences.getBoolean("LOGIN_AGREEMENT", false);
    }

    public CorePreference setLoginAgreement(boolean loginAgreement) {
        getEditor().putBoolean("LOGIN_AGREEMENT", loginAgreement);
        return this;
    }

    public CorePreference setUserId(String userId) {
        getEditor().putString("SP_KEY_USER_ID", userId);
        return this;
    }

    public String getUserId() {
        return sharedPreferences.getString("SP_KEY_USER_ID", null);
    }

    public CorePreference setPhone(String phone) {
        getEditor().putString("SP_KEY_PHONE", phone);
        return this;
    }

    public String getPhone() {
        return sharedPreferences.getString("SP_KEY_PHONE", null);
    }

    public CorePreference setToken(String token) {
        getEditor().putString("SP_KEY_TOKEN_V12", token);
        return this;
    }

    public String getToken() {
        return sharedPreferences.getString("SP_KEY_TOKEN_V12", null);
    }

    public CorePreference setRefreshToken(String token) {
        getEditor().putString("SP_KEY_REFRESH_TOKEN", token);
        return this;
    }

    public String getRefreshToken() {
        return sharedPreferences.getString("SP_KEY_REFRESH_TOKEN", null);
    }

    public CorePreference setAddressId(String addressId) {
        getEditor().putString("SP_ADDRESS_ID", addressId);
        return this;
    }

    public String getAddressId() {
        return sharedPreferences.getString("SP_ADDRESS_ID", null);
    }

    public CorePreference setAddressFullName(String fullName) {
        getEditor().putString("SP_ADDRESS_FULL_NAME", fullName);
        return this;
    }

    public String getAddressFullName() {
        return sharedPreferences.getString("SP_ADDRESS_FULL_NAME", null);
    }

    public String getVersion() {
        return sharedPreferences.getString("SP_VERSION", null);
    }

    public CorePreference setVersion(String version) {
        getEditor().putString("SP_VERSION", version);
        return this;
    }

    public long getPauseTime() {
        // Returns 0 when no pause time has been stored.
        return sharedPreferences.getLong("SP_PAUSE_TIME", 0);
    }

    public CorePreference setPauseTime(long pauseTime) {
        getEditor().putLong("SP_PAUSE_TIME", pauseTime);
        return this;
    }

    /**
     * 是否首次打开对应版本
     */
    public boolean isFirstRun() {
        // Defaults to true when the key is absent, so a fresh install counts as a first run until
        // setFirstRun(false) is committed.
        return sharedPreferences.getBoolean("SP_FIRST_RUN", true);
    }

    public CorePreference setFirstRun(boolean isFirstRun) {
        getEditor().putBoolean("SP_FIRST_RUN", isFirstRun);
        return this;
    }

    public boolean isFirstRunV28() {
        // A separate flag with its own key, so it is tracked independently of SP_FIRST_RUN.
        return sharedPreferences.getBoolean("SP_FIRST_RUN_V28", true);
    }

    public CorePreference setFirstRunV28(boolean isFirstRun) {
        getEditor().putBoolean("SP_FIRST_RUN_V28", isFirstRun);
        return this;
    }

    /**
     * 键盘高度
     */
    public int getKeyboardHeight() {
        // Returns 400 until a measured height has been stored.
        return sharedPreferences.getInt("KEYBOARD_HEIGHT", 400);
    }

    public CorePreference setKeyboardHeight(int height) {
        getEditor().putInt("KEYBOARD_HEIGHT", height);
        return this;
    }

    /**
     * 已取消过群通知的群id
     */
    public Set<Long> getGroupNoticeSet() {
        // When the key is absent, the default "" is parsed. Gson returns null for empty input, so
        // callers get null rather than an empty set.
        String json = sharedPreferences.getString("GROUP_NOTICE_SET", "");
        return new Gson().fromJson(json, new TypeToken<Set<Long>>() {
        }.getType());
    }

    public CorePreference setGroupNoticeSet(Set<Long> groupNoticeSet) {
        // Stored as a JSON array string and read back into Set<Long> through the TypeToken.
        getEditor().putString("GROUP_NOTICE_SET", new Gson().toJson(groupNoticeSet));
        return this;
    }

    /**
     * 群@消息
     */
    public Map<Long, Long> getGroupAtMap() {
        String json = sharedPreferences.getString("GROUP_AT_MAP", "");
        // Gson writes map keys as JSON strings; the TypeToken converts them back to Long on read.
        // The same null-when-absent rule as the notice set applies.
        return new Gson().fromJson(json, new TypeToken<Map<Long, Long>>() {
        }.getType());
    }

    public CorePreference setGroupAtMap(Map<Long, Long> groupAtMap) {
        getEditor().putString("GROUP_AT_MAP", new Gson().toJson(groupAtMap));
        return this;
    }

    /**
     * 个人最近沟通创作会员
     */
    public Map<Long, IMUser> getPersonalChatMap() {
        String json = sharedPreferences.getString("PERSONAL_CHAT_MAP", "");
        // IMUser values are rebuilt by Gson from their fields; an absent key yields null.
        return new Gson().fromJson(json, new TypeToken<Map<Long, IMUser>>() {
        }.getType());
    }

    public CorePreference setPersonalChatMap(Map<Long, IMUser> personalChatMap) {
        getEditor().putString("PERSONAL_CHAT_MAP", new Gson().toJson(personalChatMap));
        return this;
    }

    /**
     * 行业精选搜索历史
     */
    public List<String> getIndustrySearchHistory() {
        String json = sharedPreferences.getString("INDUSTRY_SEARCH_HISTORY", "");
        // Returns null until a history list has been stored.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public CorePreference setIndustrySearchHistory(List<String> industrySearchHistory) {
        getEditor().putString("INDUSTRY_SEARCH_HISTORY", new Gson().toJson(industrySearchHistory));
        return this;
    }

    /**
     * 行业精选绑定邮箱
     */
    public String getIndustryEmail() {
        return sharedPreferences.getString("INDUSTRY_EMAIL", null);
    }

    public CorePreference setIndustryEmail(String industryEmail) {
        getEditor().putString("INDUSTRY_EMAIL", industryEmail);
        return this;
    }

    /**
     * 商店开启提醒弹窗记录
     */
    public boolean getShopRemindAlready() {
        return sharedPreferences.getBoolean("SHOP_REMIND_ALREADY", false);
    }

    public CorePreference setShopRemindAlready(boolean shopRemindAlready) {
        getEditor().putBoolean("SHOP_REMIND_ALREADY", shopRemindAlready);
        return this;
    }

    /**
     * 未感兴趣操作的 时间戳
     */
    public long getUninterestedTime() {
        // Returns 0 when no timestamp has been stored.
        return sharedPreferences.getLong("UNINTERESTED_TIME", 0);
    }

    public CorePreference setUninterestedTime(long uninterestedTime) {
        getEditor().putLong("UNINTERESTED_TIME", uninterestedTime);
        return this;
    }
}
