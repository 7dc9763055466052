package com.bravario.myapplication.base;

import com.bravario.myapplication.bean.City_Resp;

import java.util.Comparator;

/**
 * Orders cities by their index letter, A to Z, with "#" (names not starting with a letter) last.
 */
public class PinyinComparator implements Comparator<City_Resp.ResultBean> {

    @Override
    public int compare(City_Resp.ResultBean o1, City_Resp.ResultBean o2) {
        boolean other1 = "#".equals(o1.getSortLetters());
        boolean other2 = "#".equals(o2.getSortLetters());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
