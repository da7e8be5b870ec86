// Stand-in for the terminal's ID-card service (a device app): hands out the MiFare reader stand-in.
package com.sunmi.idcardservice;

import android.content.ComponentName;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public class IdCardServiceStandIn extends IDCardServiceAidl.Stub {
    public final MiFareCardStandIn reader = new MiFareCardStandIn();

    /** Makes this service the one that the app's intent (package + action) binds. */
    public IdCardServiceStandIn install() {
        Intent intent = new Intent().setPackage("com.sunmi.idcardservice").setAction("com.sunmi.idcard");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.sunmi.idcardservice", "IDCardService"), this);
        return this;
    }

    @Override
    public MiFareCardAidl getMiFareCardService() {
        return reader;
    }
}
