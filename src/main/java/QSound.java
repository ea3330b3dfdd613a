/*
 * Plays two short AMR sounds from a background thread. The constructor opens w.amr and s.amr as
 * resources and makes and realizes a Player for each, ignoring any exception, then starts the
 * thread. When the static inuse is true, playSound_W and playSound_S post 1 or 2 in mNum. The
 * thread takes that number, clears it and starts the matching player, yielding between checks.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

class QSound implements Runnable{
    public static boolean inuse = false;
    public static boolean allow = false;

    private final int mVolume = 60;
    /**
     * Pending request: 0 none, 1 W, 2 S. A newer request overwrites one not yet taken; stopAll
     * clears a pending request but does not stop a sound already playing.
     */
    private volatile int mNum = 0;
    private volatile Thread mThread = null;

    private Player playerW = null;
    private Player playerS = null;
    private InputStream streamW;
    private InputStream streamS;

    QSound(){
        try{
            this.streamW = this.getClass().getResourceAsStream("w.amr");
        }catch(Exception e){
        }
        try{
            this.streamS = this.getClass().getResourceAsStream("s.amr");
        }catch(Exception e){
        }

        try{
            playerW = Manager.createPlayer(streamW, "audio/amr");
            playerW.realize();
        }catch(Exception e){
        }
        try{
            playerS = Manager.createPlayer(streamS, "audio/amr");
            playerS.realize();
        }catch(Exception e){
        }


        start();
    }

    public void run(){
        Thread currentThread = Thread.currentThread();
        int num;
        // stop() clears mThread, and this thread ends at its next check.
        while (currentThread == mThread) {

            if(mNum!=0){
                num = mNum;
                mNum = 0;

                try{
                    if(num == 1)
                        playerW.start();
                    else if(num == 2)
                        playerS.start();
                }catch(Exception e){
                }
            }
            Thread.yield();
        }
    }

    private synchronized void start(){
        mThread = new Thread(this);
        mThread.start();
    }
    public synchronized void stop(){
        mThread = null;
    }

    public void playSound_W(){
        if(inuse==false){
            return;
        }
        mNum = 1;
    }
    public void playSound_S(){
        if(inuse==false){
            return;
        }
        mNum = 2;
    }

    public void stopAll(){
        mNum = 0;
    }
}
