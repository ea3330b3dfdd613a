/*
 * Two tests play a throw through the running canvas: they press key 5 with keyReleased and poll
 * the static GAMESTATE. The third test draws its own SpritePingu frame by frame to probe both
 * edges of the hit window. waitUntil is the polling helper that QMainTest also uses.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The throw: played through QCanvas's own loop, and the hit window on a pingu of its own.
 */
public class SpritePinguTest {

    @BeforeClass
    public static void startPhone(){
        QMainTest.startPhone();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 2000 times at 5 ms, about ten seconds, then returns without failing;
        // callers assert afterwards.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++){
            Thread.sleep(5);
        }
    }

    /** The pingu of the canvas's round. */
    static SpritePingu pingu() throws Exception {
        // Reflection reaches the PinguSprites of the canvas and its pingu, so the test reads the
        // same sprite that the game loop draws.
        Field sprites = QCanvas.class.getDeclaredField("sprites");
        sprites.setAccessible(true);
        Field pingu = PinguSprites.class.getDeclaredField("pingu");
        pingu.setAccessible(true);
        return (SpritePingu) pingu.get(sprites.get(QMain.canvas));
    }

    /** Starts a game and its first round's dance, and waits for the jump. */
    private static SpritePingu jump() throws Exception {
        QMainTest.select(0);
        QMainTest.waitShown(QMain.canvas);
        // The first key starts the round; the wait ends once the pitch state is set.
        QMain.canvas.keyReleased(Canvas.KEY_NUM5);
        waitUntil(() -> QCanvas.GAMESTATE == QCanvas.STATE_PITCH);
        return pingu();
    }

    @Test
    public void aKeyInTheWindowThrowsThePinguToAScoreThatAgreesWithTheWorld() throws Exception {
        SpritePingu pingu = jump();
        // The key waits until the pingu has fallen to y 33, and the hit is judged HIT_FRAME_DELAY
        // frames later, lower still.
        waitUntil(() -> pingu.actPos_y >= 33);
        QMain.canvas.keyReleased(Canvas.KEY_NUM5);
        waitUntil(() -> QCanvas.GAMESTATE == QCanvas.STATE_SCOREACCEPT);
        // The extra frames let the yeti make its last step and park, so YETIPOS has settled before
        // the comparison.
        Thread.sleep(200);

        assertEquals(QCanvas.STATE_SCOREACCEPT, QCanvas.GAMESTATE);
        assertTrue(QCanvas.SCORE > 0);
        // As the markers are placed: distance 0 lies YETI_OFFSET_X right of the yeti.
        assertEquals(SpriteYeti.YETIPOS + PinguConstant.YETI_OFFSET_X - pingu.actPos_x, QCanvas.SCORE);
        QMainTest.back();
    }

    @Test
    public void anEarlyKeySpendsTheSwingAndTheMissScoresZero() throws Exception {
        SpritePingu pingu = jump();
        QMain.canvas.keyReleased(Canvas.KEY_NUM5);
        waitUntil(() -> pingu.actPos_y >= 33);
        // This second key comes at the same height as the hitting key in the test above, yet the
        // round must still end as a miss.
        QMain.canvas.keyReleased(Canvas.KEY_NUM5);
        waitUntil(() -> QCanvas.GAMESTATE == QCanvas.STATE_SCOREACCEPT);

        assertEquals(QCanvas.STATE_SCOREACCEPT, QCanvas.GAMESTATE);
        // A miss lands through rest(0).
        assertEquals(0, QCanvas.SCORE);
        QMainTest.back();
    }

    @Test
    public void theHitWindowRunsFromHitLineMinToMaxAndItsBandsSetTheAttitude(){
        // Each case holds the pingu at a y, then gives the expected state and velocity_y. Outside
        // the window, two accelerations take velocity_y from -JUMP_ACCELERATION up to
        // JUMP_ACCELERATION. Inside, the hit replaces it with a band's attitude, index (y −
        // HIT_LINE_MIN) × 6 / (HIT_LINE_MAX − HIT_LINE_MIN + 1): 0 at the top edge, and 5 at the
        // bottom for a window at least six pixels tall.
        int[][] cases = {
            {PinguConstant.HIT_LINE_MIN - 1, QCanvas.STATE_PITCH, PinguConstant.JUMP_ACCELERATION},
            {PinguConstant.HIT_LINE_MIN, QCanvas.STATE_PINGUFLYING, PinguConstant.FLIGHT_ATTITUDE_UP_NORM},
            {PinguConstant.HIT_LINE_MAX, QCanvas.STATE_PINGUFLYING, PinguConstant.FLIGHT_ATTITUDE_DOWN_NORM},
            {PinguConstant.HIT_LINE_MAX + 1, QCanvas.STATE_PITCH, PinguConstant.JUMP_ACCELERATION},
        };
        for (int[] c : cases){
            // A pingu of the test's own, drawn by hand outside the canvas loop; GAMESTATE is still
            // the shared static.
            SpritePingu pingu = new SpritePingu(PinguConstant.PINGU_X, PinguConstant.PINGU_Y, PinguConstant.PINGU_BASE_LINE);
            pingu.init();
            QCanvas.GAMESTATE = QCanvas.STATE_PITCH;
            // The first draw unparks the pingu and sets the jump acceleration that the later draws
            // depend on.
            pingu.draw();
            // Held at this y until the hit is judged, HIT_FRAME_DELAY frames after the key.
            pingu.actPos_y = c[0];
            // The first accelerate then brings velocity_y to zero, so y stays at the held value
            // for that frame.
            pingu.velocity_y = -PinguConstant.JUMP_ACCELERATION;
            pingu.hit();
            pingu.draw();
            pingu.draw();
            assertEquals("y " + c[0], c[1], QCanvas.GAMESTATE);
            assertEquals("y " + c[0], c[2], pingu.velocity_y);
        }
    }
}
