package com.garretro.task.insta360;

import static org.junit.Assert.assertEquals;

import com.garretro.task.module.insta360.camera.CameraVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraVMTest {

    /** The exported .jpg takes the capture's name, so a local .insp and a stored url give the bare name. */
    @Test
    public void exportNameIsTheCaptureNameWithoutExtension() {
        CameraVM vm = new CameraVM(RuntimeEnvironment.getApplication());
        assertEquals("1734431200000", vm.getFileName("/storage/emulated/0/dm_Insta360/1734431200000.insp"));
        assertEquals("1001-panorama1-1", vm.getFileName("http://files.oss-bucket.example/task/survey/1001-panorama1-1.JPG"));
    }
}
