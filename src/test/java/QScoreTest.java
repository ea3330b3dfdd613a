/*
 * Tests the static score table inside the shared emulator, where earlier tests may already have
 * stored totals, so every value is set relative to the current best.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The table of the ten best totals, and its record store.
 */
public class QScoreTest {

    @BeforeClass
    public static void startPhone(){
        QMainTest.startPhone();
    }

    @Test
    public void aTotalGoesIntoItsPlaceAndTheTableKeepsTen(){
        // base lies above every stored entry, so these ten inserts fill the table, from base +
        // 1000 down to base + 100.
        int base = QScore.getScore(0) + 1000;
        for (int i = 1; i <= QScore.SCORE_NUM; i++){
            QScore.setScore(base + i * 100);
        }
        // base + 50 is below all ten entries and is not entered.
        QScore.setScore(base + 50);
        assertEquals(base + 100, QScore.getScore(9));

        // base + 550 lands at index 5, between 600 and 500, and pushes base + 100 out.
        QScore.setScore(base + 550);
        assertEquals(base + 1000, QScore.getScore(0));
        assertEquals(base + 600, QScore.getScore(4));
        assertEquals(base + 550, QScore.getScore(5));
        assertEquals(base + 200, QScore.getScore(9));
    }

    @Test
    public void aSavedTableIsLoadedBack(){
        int best = QScore.getScore(0) + 1;
        QScore.setScore(best);
        QScore.save();
        QScore.setScore(best + 1);
        assertEquals(best + 1, QScore.getScore(0));

        QScore.load();
        assertEquals(best, QScore.getScore(0));
    }
}
