/*
 * Sorts contacts by the pinyin initial of their remark name, or of their name when the remark is
 * empty. Initials from A to Z come first, ordered by string comparison, and all other initials
 * compare equal to each other.
 */
package com.dl.sx.page.contact;

import android.util.Log;

import com.eltelor.androidlib.util.LibStr;
import com.dl.sx.util.ContactUtil;
import com.dl.sx.vo.ContactVo;

import java.util.Comparator;

/**
 * 按字母优先级排序
 */
public class ComparatorLetter implements Comparator<ContactVo.Data> {

    @Override
    public int compare(ContactVo.Data mRef1, ContactVo.Data mRef2) {
        String s1 = ContactUtil.getPYFirstLetter(LibStr.isEmpty(mRef1.getRemarkName()) ? mRef1.getName() : mRef1.getRemarkName());
        String s2 = ContactUtil.getPYFirstLetter(LibStr.isEmpty(mRef2.getRemarkName()) ? mRef2.getName() : mRef2.getRemarkName());
        Log.e("MMM", "left : " + s1);
        Log.e("MMM", "right : " + s2);
        // If either initial is null the pair compares equal. An empty initial becomes a space,
        // which falls in the non-letter group after A–Z.
        if (s1 != null && s2 != null) {
            if (s1.length() < 1) s1 = " ";
            if (s2.length() < 1) s2 = " ";
            char char1 = s1.charAt(0);
            char char2 = s2.charAt(0);

            if ((char1 >= 65 && char1<= 90)) {//大写字母
                if (char2 >= 65 && char2 <= 90) {//大写字母
                    return s1.compareTo(s2);
                }
                return -1;//字母排在非字母之前
            }
            if (char2 >= 65 && char2 <= 90) {
                return 1;
            }
            return 0;
        }
        return 0;
    }
}
