/*
 * Pairs a token with its time for FCMTokenList's newest-first queue.
 */
package com.dt.myshake.ui.data;

class FCMItem {
    public String token;
    public Long time;

    public FCMItem(String token, Long time){
        this.token = token;
        this.time = time;
    }
}
