/*
 * Boots the MIDlet once, headless in MicroEmulator with in-memory storage, then drives the real
 * menu through the emulator's DisplayAccess. select, waitShown and back are shared with the other
 * test classes. Because the MIDlet's state is static and shared, each test that opens the canvas
 * goes back to the menu, so the next test starts from it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * The start, the menu and Back, through the emulator as the phone runs the MIDlet.
 */
public class QMainTest {

    static DisplayAccess display;

    @BeforeClass
    public static void startPhone(){
        // Only startApp sets canvas, so a non-null canvas means another test class has already
        // booted the emulator in this JVM.
        if (QMain.canvas == null){
            Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "QMain"});
        }
        display = MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void select(int item){
        QMain.menu.setSelectedIndex(item, true);
        // setSelectedIndex fires nothing by itself; the select command is sent as a key press on
        // the list would send it.
        display.commandAction(List.SELECT_COMMAND, QMain.menu);
    }

    /** Display.setCurrent takes effect a little later. */
    static void waitShown(Displayable d) throws InterruptedException {
        // waitUntil gives up silently after about ten seconds, so this assertion is what reports a
        // timeout.
        SpritePinguTest.waitUntil(() -> display.getCurrent() == d);
        assertSame(d, display.getCurrent());
    }

    static void back() throws InterruptedException {
        // The canvas's first command is taken to be Back; sending it returns the display to the
        // menu.
        Command back = ((CommandUI) display.getCurrentUI().getCommandsUI().elementAt(0)).getCommand();
        display.commandAction(back, QMain.canvas);
        waitShown(QMain.menu);
    }

    @Test
    public void theMenuIsShownAtStart(){
        assertSame(QMain.menu, display.getCurrent());
        assertEquals("Start", QMain.menu.getString(0));
        assertEquals("Continue", QMain.menu.getString(1));
    }

    @Test
    public void backShowsTheMenuAndContinueResumesTheSameGame() throws Exception {
        select(0);
        waitShown(QMain.canvas);
        QMain.canvas.keyReleased(Canvas.KEY_NUM5);
        SpritePinguTest.waitUntil(() -> QCanvas.GAMESTATE == QCanvas.STATE_PITCH);

        back();
        // Unhit, the pingu would be down in about a second and a half if the game ran on.
        Thread.sleep(2000);
        // The round did not advance while the menu was shown.
        assertEquals(QCanvas.STATE_PITCH, QCanvas.GAMESTATE);

        select(1);
        waitShown(QMain.canvas);
        // The resumed throw is never hit, so the pingu lands and the round ends as a miss.
        SpritePinguTest.waitUntil(() -> QCanvas.GAMESTATE == QCanvas.STATE_SCOREACCEPT);
        assertEquals(QCanvas.STATE_SCOREACCEPT, QCanvas.GAMESTATE);
        back();
    }

    @Test
    public void theSoundItemSwitchesTheSoundAndSaysWhatItWillDo(){
        // Toggling twice restores the setting, so later tests see the sound as it was.
        boolean was = QSound.inuse;
        select(2);
        assertEquals(!was, QSound.inuse);
        assertEquals(was ? "Sound on" : "Sound off", QMain.menu.getString(2));
        select(2);
        assertEquals(was, QSound.inuse);
        assertSame(QMain.menu, display.getCurrent());
    }

    /** Exit calls QSound.stop(), which must end the polling thread. */
    @Test
    public void stopEndsTheSoundThread() throws Exception {
        QSound sound = new QSound();
        // The thread is read by reflection from the mThread field of a fresh instance.
        Field field = QSound.class.getDeclaredField("mThread");
        field.setAccessible(true);
        Thread thread = (Thread) field.get(sound);
        sound.stop();
        // The timed join makes a thread that keeps running fail the assertion instead of hanging
        // the run.
        thread.join(1000);
        assertFalse(thread.isAlive());
    }
}
