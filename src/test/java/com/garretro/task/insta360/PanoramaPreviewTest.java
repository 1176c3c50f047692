/*
 * Checks that the preview route opens PreviewActivity with its pager on the tapped panorama. Two
 * photos, one from a local file and one from a stored key, go on an ARouter postcard with position
 * 1. The test resolves the postcard and starts the destination directly.
 */
package com.garretro.task.insta360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garretro.base.bean.photo.Panoramic;
import com.garretro.base.bean.photo.Photo;
import com.garretro.service.TestServer;
import com.garretro.task.R;
import com.garretro.task.module.insta360.preview.PreviewActivity;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PanoramaPreviewTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void tappedPanoramaOpensThePagerAtIt() {
        // What the work record hands over when its second panorama is tapped.
        ArrayList<Photo> photos = new ArrayList<>();
        // toPhoto turns each Panoramic, whether it has a local path or a remote key, into the
        // Photo the route carries.
        photos.add(Panoramic.Companion.toPhoto(new Panoramic("/sdcard/dm_Insta360/1.jpg", null, true)));
        photos.add(Panoramic.Companion.toPhoto(new Panoramic(null, "task/survey/1001-panorama1-1.jpg", false)));
        Postcard card = ARouter.getInstance().build("/task/preview_panoramic")
                .withParcelableArrayList("panoramic_urls", photos).withInt("panoramic_position", 1);
        // completion resolves the path against ARouter's registered routes and fills in the
        // destination class without starting anything. The postcard's extras then become an
        // explicit intent.
        LogisticsCenter.completion(card);
        assertEquals(PreviewActivity.class, card.getDestination());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), card.getDestination()).putExtras(card.getExtras());

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = preview.findViewById(R.id.vp_photo);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager opens at position 1, the second photo, matching the position put on the
        // postcard.
        assertEquals(1, pager.getCurrentItem());
        // Each page is a PhotoView added directly to the pager.
        assertTrue(pager.getChildAt(0) instanceof PhotoView);
    }
}
