/*
 * Runs one network request off the UI thread and hands the reply to the calling screen. params[0]
 * names the task, params[1] is the URL, and params[2] to params[14] fill values1 to values13. Each
 * task type puts its own fields into a POST map and returns what Utilsh sends back. The task type
 * is kept in Stats so that onPostExecute, on the UI thread, can pass it to
 * TaskCompleted.onTaskComplete with the result, letting one screen tell its several requests
 * apart.
 */
package com.galnora.mediaskadeh.Server;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.util.HashMap;

public class GetAllData  extends AsyncTask <Object, String, String> {
    private TaskCompleted mCallback;
    private Context mContext;
    /**
     * Written in doInBackground and read in onPostExecute, which runs after it completes.
     */
    String Stats;

    public GetAllData(Context context ) {

        this.mContext = context;
        // The context must implement TaskCompleted, or this cast throws when the task is created.
        this.mCallback = (TaskCompleted) context;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    protected String doInBackground(Object... params) {
            // Every slot up to params[14] is read and cast for every task type, so callers must
            // pass at least 15 String arguments even when a task uses only a few. Fewer throws an
            // index error, and a non-String value throws a cast error.
            Stats = (String) params[0];
            String url = (String) params[1];
            String values1 = (String) params[2];
            String values2 = (String) params[3];
            String values3 = (String) params[4];
            String values4 = (String) params[5];
            String values5 = (String) params[6];
            String values6 = (String) params[7];
            String values7 = (String) params[8];
            String values8 = (String) params[9];
            String values9 = (String) params[10];
            String values10 = (String) params[11];
            String values11 = (String) params[12];
            String values12 = (String) params[13];
            String values13 = (String) params[14];

            // Branches are tested in order, and each one returns after building this map, so at
            // most one set of fields is sent.
            HashMap<String, String> postData1 = new HashMap<>();

            // Creat Account
            if (Stats.equals( "Rejister" )) {
                postData1.put( "username", values1 );
                postData1.put( "password",values2 );
                postData1.put( "token",values3 );
                postData1.put( "date",values4 );
                postData1.put( "model",values5 );
                Log.d( "acsnew", String.valueOf( values1 ) );
                Log.d( "acsnew", String.valueOf( values4 ) );
                Log.d( "acsnew", String.valueOf( values5 ) );
                // Following the Register call, values1 to values5 are the encrypted username,
                // encrypted password, token, date and device model.
                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "Login" )) {
                postData1.put( "username", values1 );
                postData1.put( "password",values2 );
                Log.d( "getfalseqiz", String.valueOf( values1 ) );
                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "getbio" )) {
                postData1.put( "username", values1 );
                Log.d( "getbio1", values1 );
                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "cont_newchat" )) {
                postData1.put( "username", values1 );
                postData1.put( "token",values2 );
                postData1.put( "checksend",url );
                postData1.put( "checksend",values1 );
                postData1.put( "checksend",values2 );

                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "all_music_start" )) {
                // Some tasks also send the request URL itself as a "url" field.
                postData1.put( "url", url );
                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "all_musicvedio_start" )) {
                postData1.put( "url",url );
                postData1.put( "type_server", values1 );
                postData1.put( "stu_server",values2 );
                postData1.put( "proms_server",values3 );
                Log.d( "geturl1", values1 );
                Log.d( "geturl1", values2 );
                Log.d( "geturl1", values3 );

                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "all_move" )) {
                Log.d( "geturl", String.valueOf(url) );
                postData1.put( "url",url );
                postData1.put( "con",values1 );
                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "all_clip" )) {
                Log.d( "geturl", String.valueOf( url ) );
                postData1.put( "url",url );
                postData1.put( "con",values1 );
                postData1.put( "idpost",values2 );
                postData1.put( "value",values3 );
                postData1.put( "sub",values4 );
                postData1.put( "username",values5 );
                postData1.put( "txt",values6 );
                Log.d( "valuesvedio", String.valueOf( values1 ) );
                Log.d( "valuesvedio", String.valueOf( values2 ) );

                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "send_message" )) {
                postData1.put( "url",url );
                postData1.put( "name",values1 );
                postData1.put( "token",values2 );
                postData1.put( "codchat",values3 );
                postData1.put( "message",values4 );
                Log.d( "valuesmsg", String.valueOf( values1 ) );
                Log.d( "valuesmsg", String.valueOf( values3 ) );
                Log.d( "valuesmsg", String.valueOf( values4 ) );
                Log.d( "valuesmsg", String.valueOf( values5 ) );
                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "get_messages" )) {
                postData1.put( "url",url );
                postData1.put( "name",values1 );
                postData1.put( "token",values2 );
                postData1.put( "codchat",values3 );
                Log.d( "valuesw", String.valueOf( values1 ) );
                Log.d( "valuesw", String.valueOf( values3 ) );
                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "create_chat" )) {
                postData1.put( "name",values1 );
                postData1.put( "name2",values2 );
                postData1.put( "token",values3 );
                Log.d( "setstutos", String.valueOf( values1 ) );
                Log.d( "setstutos", String.valueOf( values2 ) );
                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "viewapp" )) {
                postData1.put( "date",values1 );
                postData1.put( "text",values2 );
                 Log.d( "valuesviewapp", String.valueOf( values2 ) );
                Log.d( "valuesviewapp", String.valueOf( values1 ) );
                return Utilsh.sendData( url, postData1 );
            }
            if (Stats.equals( "get_setting" )) {
                Log.d( "geturl", String.valueOf(url) );
                // Only this task uses Utilsh.getData, with no POST fields.
                return Utilsh.getData( url );
            }
            if (Stats.equals( "cheak_user" )) {
                postData1.put( "url",url );
                postData1.put( "user",values1 );
                postData1.put( "token",values2 );
                Log.d( "userhecks1", String.valueOf( url ) );
                Log.d( "userhecks1", String.valueOf( values1 ) );

                return Utilsh.sendData( url, postData1 );
            }
            // An unrecognised task type still posts to the URL, with an empty map.
            return   Utilsh.sendData(url,postData1);
    }

    @Override
    protected void onProgressUpdate(String... values) {
    }

    @Override
    protected void onPostExecute(String result) {
           // A "stuapplogin" result is dropped without calling back.
           if (Stats.equals( "stuapplogin" )){
               return;
           }
        // Runs on the UI thread, so callbacks may touch views directly.
        mCallback.onTaskComplete(Stats, result);
        }
    }
