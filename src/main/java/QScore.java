/*
 * Keeps the ten best totals in a static array sorted from highest down. setScore inserts a total
 * in place and drops the lowest entry. load and save move the array to and from record 1 of the
 * "score" store as ten ints, creating the store when needed. Every storage error is swallowed,
 * leaving the array as it was.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The ten best series totals, best first, kept as one record of a RecordStore.
 */
class QScore {

    private static final String STORE_NAME = "score";
    static final int SCORE_NUM = 10;

    private static int[] score = new int[SCORE_NUM];

    /**
     *  順位に入れば、その位置へ入れる
     */
    static void setScore(int s){
        // Worked case: with [900, 500, 0, …], s = 600 stops at i = 1, shifts entries 1 to 8 down
        // one slot, and gives [900, 600, 500, 0, …]. Because the test is strict, a tie goes below
        // the equal entry, and a total not above score[9] is dropped.
        for (int i = 0; i < SCORE_NUM; i++){
            if (s > score[i]){
                System.arraycopy(score, i, score, i+1, SCORE_NUM-1 - i);
                score[i] = s;
                return;
            }
        }
    }

    static int getScore(int i){
        return score[i];
    }

    /**
     *  読み込み (ストアがなければ全て 0)
     */
    static void load(){
        try{
            RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
            // Record ids start at 1, and save creates that record on an empty store, so it is the
            // only one read.
            if (rs.getNumRecords() > 0){
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
                for (int i = 0; i < SCORE_NUM; i++){
                    // A short record throws here; the catch keeps the entries already read.
                    score[i] = in.readInt();
                }
            }
            rs.closeRecordStore();
        }catch(Exception e){
        }
    }

    /**
     *  書き込み
     */
    static void save(){
        try{
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            for (int i = 0; i < SCORE_NUM; i++){
                out.writeInt(score[i]);
            }
            byte[] data = bytes.toByteArray();

            RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
            // Overwrite the existing record, so the store never holds more than the one that load
            // reads.
            if (rs.getNumRecords() > 0){
                rs.setRecord(1, data, 0, data.length);
            }else{
                rs.addRecord(data, 0, data.length);
            }
            rs.closeRecordStore();
        }catch(Exception e){
        }
    }
}
