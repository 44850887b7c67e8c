/*
 * Keeps at most ten token and time pairs, sorted newest first. It stores them in default
 * SharedPreferences under "past_fcm" as one comma string such as "a,5,b,3,". addFromPreferences
 * and addFromData parse that format through add, and save writes the toPackage output back.
 */
package com.dt.myshake.ui.data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dt.myshake.ui.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FCMTokenList {
    private final List<FCMItem> queue;
    private final int TOTAL = 10;
    SharedPreferences preferences =  PreferenceManager.getDefaultSharedPreferences(App.getContext());

    public FCMTokenList() {
        queue = new ArrayList<FCMItem>(TOTAL);
    }

    /**
     * When the list is full, index 9 is dropped before adding. Since the list is kept sorted, that
     * is the oldest entry, even if the new token is older still. Duplicates are not checked.
     */
    public void add(String token, long time){
        if(queue.size()==TOTAL){
            queue.remove(TOTAL-1);
        }
        queue.add(new FCMItem(token, time));
        sort();
    }

    public void addFromPreferences(){
        String qstr = preferences.getString("past_fcm", "");
        if(qstr.equals("")){
            return;
        }
        // The trailing comma yields no extra element, so "a,5,b,3," splits into four parts. An odd
        // count throws ArrayIndexOutOfBoundsException, and a non-number time throws
        // NumberFormatException.
        String[] items = qstr.split(",");

        for (int i=0; i<items.length; i+=2) {
            add(items[i], Long.parseLong(items[i+1]) );
        }
        sort();
    }

    public void addFromData(String data){
        String[] items = data.split(",");

        for (int i=0; i<items.length; i+=2) {
            add(items[i], Long.parseLong(items[i+1]) );
        }
        sort();
    }

    public void save(){
        String qstr = toPackage();
        preferences.edit().putString("past_fcm", qstr).apply();
    }

    public String toPackage(){
        String ret = "";
        for (int i=0; i<queue.size(); i++) {
            FCMItem f = queue.get(i);
            ret = ret.concat(new String(f.token+","+f.time+","));
        }
        return ret;
    }

    public String toShow(){
        String ret = "";
        for (int i=0; i<queue.size(); i++) {
            FCMItem f= queue.get(i);
            ret = ret.concat(new String(f.token + "\n" +f.time +"\n"));
        }
        return ret;
    }

    public void clear(){
        queue.clear();
    }

    public int size() { return queue.size(); }

    /**
     * Orders by time, descending, so index 0 holds the newest entry.
     */
    private void sort(){
        Collections.sort(queue, new Comparator<FCMItem>() {
            public int compare(FCMItem o1, FCMItem o2) {
                return o2.time.compareTo(o1.time);
            }
        });
    }
}
