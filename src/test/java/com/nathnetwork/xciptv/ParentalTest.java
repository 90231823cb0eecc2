/*
 * Checks the parental control screen reached from home tile 1. Each of its three category lists
 * locks a row on one click and unlocks it on a second. The locks must survive reopening the
 * screen, and a locked live category must show its lock in the live TV list. open waits until all
 * three lists have laid out their rows, because they fill after loading.
 */
package com.nathnetwork.xciptv;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import org.junit.Test;

import java.util.Arrays;

public class ParentalTest extends AppTest {

    private ParentalControlActivity open(CategoriesActivity home) {
        click((AbsListView) content(home), 1);
        ParentalControlActivity parental = next(home);
        waitFor("the three lists", () -> parental.tvCategoryList.getChildCount() == 3
                && parental.vodCategoryList.getChildCount() == 2 && parental.categoryListView.getChildCount() == 2);
        return parental;
    }

    private static int lock(ListView list, int position) {
        return list.getChildAt(position).findViewById(R.id.imagelock).getVisibility();
    }

    @Test
    public void clicksLockAndUnlockEachKindAndLocksStay() {
        CategoriesActivity home = home();
        ParentalControlActivity parental = open(home);
        assertEquals(Arrays.asList("NEWS", "SPORTS", "KIDS"), texts(parental.tvCategoryList));
        assertEquals(Arrays.asList("ACTION", "COMEDY"), texts(parental.vodCategoryList));
        assertEquals(Arrays.asList("DRAMA", "DOCUMENTARY"), texts(parental.categoryListView));
        // In each list, one click locks row 0, and two clicks on row 1 lock it and then unlock it
        // again.
        for (ListView list : new ListView[]{parental.tvCategoryList, parental.vodCategoryList, parental.categoryListView}) {
            click(list, 0);
            assertEquals(View.VISIBLE, lock(list, 0));
            click(list, 1);
            click(list, 1);
            assertEquals(View.INVISIBLE, lock(list, 1));
        }
        // A fresh screen has to read the locks back, so they must have been stored rather than
        // kept in the old screen's views.
        ParentalControlActivity reopened = open(home);
        for (ListView list : new ListView[]{reopened.tvCategoryList, reopened.vodCategoryList, reopened.categoryListView}) {
            assertEquals(View.VISIBLE, lock(list, 0));
            assertEquals(View.INVISIBLE, lock(list, 1));
        }
        ChannelListActivity live = liveTv();
        // Live TV puts FAVOURITES at position 0, so NEWS, locked as row 0 of the TV list above,
        // sits at 1 and SPORTS at 2.
        assertEquals(View.VISIBLE, lock(live.categoryList, 1));
        assertEquals(View.INVISIBLE, lock(live.categoryList, 2));
    }
}
