/*
 * Confirms that LocalBinderService and BindLogService are declared in the manifest, then walks
 * each through create, bind, unbind and destroy with Robolectric's ServiceController.
 * LocalBinderService must return its static localBinder from onBind, while BindLogService must
 * return null.
 */
package com.prisator.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.core.service.BindLogService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class BindOnlyServicesTest {

    @Test
    public void manifestServicesBindAndUnbind() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // getServiceInfo throws NameNotFoundException for an undeclared service, and the throws
        // clause lets that fail the test.
        assertNotNull(pm.getServiceInfo(new ComponentName(app, LocalBinderService.class), 0));
        assertNotNull(pm.getServiceInfo(new ComponentName(app, BindLogService.class), 0));

        ServiceController<LocalBinderService> local =
                Robolectric.buildService(LocalBinderService.class, new Intent(app, LocalBinderService.class));
        local.create().bind();
        // assertSame checks identity: the same static binder object must come back for the
        // controller's intent.
        assertSame(LocalBinderService.localBinder, local.get().onBind(local.getIntent()));
        // Unbind comes before destroy, the order a bound service sees when its last client leaves.
        local.unbind().destroy();

        ServiceController<BindLogService> log =
                Robolectric.buildService(BindLogService.class, new Intent(app, BindLogService.class));
        log.create().bind();
        // A null binder means a client that binds receives no interface from this service.
        assertNull(log.get().onBind(log.getIntent()));
        log.unbind().destroy();
    }
}
