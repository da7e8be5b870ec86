/*
 * Launches MiFareActivity and finishes at once, and carries code for reaching a card-reader
 * service over AIDL. The ServiceConnection stores the ID card service interface and asks it for
 * the MiFare card interface. onGetCardID hands a read of the card id to newHandlerWork, which runs
 * it on the cached thread pool only while that MiFare interface is set. Results cross back to the
 * UI thread through runOnUiThread.
 */
package com.github.braredex;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sunmi.idcardservice.IDCardServiceAidl;
import com.sunmi.idcardservice.MiFareCardAidl;
import com.sunmi.test.ByteUtils;
import com.sunmi.test.MiFareActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainActivity extends AppCompatActivity {

    TextView tv;
    private MiFareCardAidl mMifareService;
    private IDCardServiceAidl mIdCardService;
    private ExecutorService mExecutor = Executors.newCachedThreadPool();
    private ServiceConnection idCardConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("cardtest", "service connect.");
            try {
                mIdCardService = IDCardServiceAidl.Stub.asInterface(service);
                Log.d("cardtest", "id card connect.");
                // If asInterface gives null or getMiFareCardService throws, mMifareService stays
                // unset and later reads are dropped by newHandlerWork.
                if (mIdCardService != null) {
                    mMifareService = mIdCardService.getMiFareCardService();
                    Log.d("cardtest", "get mifare card.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("cardtest", "service disconnect.");
            // Clearing both makes onGetCardID do nothing until the service connects again.
            mMifareService = null;
            mIdCardService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No content view is set, so the user only sees MiFareActivity, and finish removes this
        // activity from the back stack.
        startActivity(new Intent(this, MiFareActivity.class));
        finish();
    }

    private void bindService() {
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.idcardservice");
        intent.setAction("com.sunmi.idcard");
        bindService(intent, idCardConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Written on a pool thread and read in the toast runnable, it keeps the last successful value
     * across calls.
     */
    String cardId = "";

    public void onGetCardID(View view) {
        newHandlerWork(() -> {
            runOnUiThread(() -> {
                view.setEnabled(false);
            });
            try {
                byte[] dLen = new byte[8];
                byte[] id = new byte[20];
                mMifareService.getEMID(dLen, id);
                // The hex covers all 20 bytes of id, not a length taken from dLen.
                cardId = ByteUtils.ByteArrToHex(id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The catch block does not return, so the button is re-enabled after a failure too.
            // The toast then shows the previous card id, or an empty string.
            runOnUiThread(() -> {
                view.setEnabled(true);
            });
            runOnUiThread(() -> {
                Toast.makeText(this, cardId, Toast.LENGTH_SHORT).show();
            });
        });
    }

    // Runs the work in the background only once the MiFare service is available
    private void newHandlerWork(Runnable runnable) {
        // With no MiFare interface the runnable is dropped silently, so the button is not disabled
        // and no toast appears.
        if (mMifareService == null) {
            return;
        }
        mExecutor.execute(runnable);
    }
}
