/*
 * Shared names and codes for the Firebase code: database node names, callback result codes for
 * reads, writes and defaults, magnitude defaults and topic names. A static block pairs each
 * magnitude value with its display name and topic name in topicsMap.
 */
package com.dt.myshake.firebase;

import java.util.LinkedHashMap;

public class FirebaseConstants {

    public static final String USERS_NODE = "users";
    /**
     * Used both as the top-level profile folder and as each user's entry holding the chosen
     * profile name.
     */
    public static final String SETTINGS_NODE = "settings";
    public static final String DEFAULT_NODE = "default";

    public static final String PATH_NODE = "path";
    public static final String REGION_NODE = "region";
    public static final String REGIONS_NODE = "regions";
    public static final String BUCKET_NODE = "bucket";
    public static final String WORLD_NODE = "0-0";



    public static final String ERROR_MSG_KEY = "errorMsg";

    //Callback handler states
    //Path DB operation shared variables
    public static final int PATH_EXISTS = 1;            //Path does exist: Reading, OK
    public static final int PATH_NOT_EXISTS = 0;        //Path not exists (Reading)
    public static final int PATH_OP_CANCELED = -1;      //Read path operation canceled

    //Write operations shared variables on callback
    public static final int WRITE_OK = 0;               //Write OK
    public static final int WRITE_GENERIC_FAILURE = 1;  //Write generic failure




    //Default shared variables in callback
    public static final int DEFAULT_SUCCESS = 1;        //default OK
    public static final int DEFAULT_FAIL = 0;           //default generic failure

    /**
     * Matches the 6.0 M row of TOPIC_MAGNITUDE_LIST; the default distance equals
     * MAGNITUDE_DISTANCE_WORLD_WIDE.
     */
    public static final String DEFAULT_MAG_TOPIC = "6";
    public static final float DEFAULT_MAG_VAL = 6;
    public static final int DEFAULT_MAG_DISTANCE = -1;


    //Topics
    public static final String TOPIC_NEWS_FEED = "newsfeed";
    public static final String TOPIC_ALERT = "alert";

    public static final int MAGNITUDE_DISTANCE_100= 100;
    public static final int MAGNITUDE_DISTANCE_200 = 200;
    public static final int MAGNITUDE_DISTANCE_50 = 50;
    public static final int MAGNITUDE_DISTANCE_WORLD_WIDE = -1;


    //List of magnitude topics
    public static final String[][] TOPIC_MAGNITUDE_LIST = new String[][]{
            {"3.0 M", "3"},
            {"4.0 M", "4"},
            {"5.0 M", "5"},
            {"6.0 M", "6"},
    };

    public static final float[] MAGNITUDE_VALUE = new float[]{3,4,5,6};

    /**
     * Insertion order is kept, so iteration runs 3, 4, 5, 6; the map is public and can still be
     * changed at runtime.
     */
    public static final LinkedHashMap<Float, TopicMagnitude> topicsMap = new LinkedHashMap<>();

    public static class TopicMagnitude{
        private String displayName;
        private String topicName;

        public TopicMagnitude(String displayName, String topicName){
            this.displayName = displayName;
            this.topicName = topicName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getTopicName(){
            return topicName;
        }
    }

    static {
        // Example: i = 0 maps 3.0f to a TopicMagnitude with display "3.0 M" and topic "3".
        for(int i=0; i<TOPIC_MAGNITUDE_LIST.length; i++) {
            topicsMap.put(MAGNITUDE_VALUE[i], new TopicMagnitude(TOPIC_MAGNITUDE_LIST[i][0], TOPIC_MAGNITUDE_LIST[i][1]));
        }
    }
}
