/*
 * Hosts the restaurant WebView and links it to two bound services: an ID-card service that
 * supplies a MiFare reader, and an external printer service. onCreate binds both, passes the web
 * view to Kushu and starts the shared speech engine; onDestroy unbinds both. Reader jobs run on a
 * cached thread pool through newHandlerWork. Card ids pass from the worker to page callers through
 * two volatile fields that act as a small read-state machine.
 */
package com.sunmi.test;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import cn.ku52.restaurant.R;

import com.github.braredex.databinding.ActivityMiFareBinding;
import com.sunmi.extprinterservice.ExtPrinterService;
import com.sunmi.idcardservice.IDCardServiceAidl;
import com.sunmi.idcardservice.MiFareCardAidl;
import com.sunmi.restaurant.Kushu;
import com.sunmi.restaurant.Tts;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MiFareActivity extends AppCompatActivity {
    private IDCardServiceAidl mIdCardService;
    private MiFareCardAidl mMifareService;
    private ExtPrinterService extPrinterService =null;
    private ActivityMiFareBinding mBinding;
    /**
     * A cached pool can start a thread per job, so a slow getEMID never blocks the UI thread.
     */
    private ExecutorService mExecutor = Executors.newCachedThreadPool();

    /**
     * mMifareService is fetched only through a non-null ID-card service. If that fails, it stays
     * null, and newHandlerWork and onBeep report a failed reader connection.
     */
    private ServiceConnection idCardConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("marlow", "service connect.");
            try {
                mIdCardService = IDCardServiceAidl.Stub.asInterface(service);
                Log.d("marlow", "id card connect.");
                if (null != mIdCardService) {
                    mMifareService = mIdCardService.getMiFareCardService();
                    Log.d("marlow", "get mifare card.");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("marlow", "service disconnect.");
            mMifareService = null;
            mIdCardService = null;
        }
    };

    private void bindService() {
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.idcardservice");
        intent.setAction("com.sunmi.idcard");
        bindService(intent, idCardConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindService() {
        unbindService(idCardConnection);
        unbindService(printerConnection);
    }

    /**
     * cardReadStatus is 0 when idle, 1 while reading and 2 when cardId holds a fresh result. Both
     * fields are volatile because the worker thread writes them and calls from other threads read
     * them.
     */
    private volatile String cardId="" ;
    private volatile int cardReadStatus=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mi_fare);
        mBinding.tvMsg.setText("");
        // Binding completes asynchronously, so card calls made before onServiceConnected only get
        // the connection-failed toast.
        bindService();

        ArrayAdapter<CharSequence> cosSpinnerAdapter = ArrayAdapter.createFromResource(this,
                R.array.ContractLessCPUCardCOS_arry, android.R.layout.simple_spinner_item);
        cosSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        new Kushu(this, findViewById(R.id.webView)).init();



        connectKPrintService();


        // 实例化 TTS 对象
        Tts.init(this);

    }

    private void showSn(){
        String serialKey="";
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            serialKey=  Build.getSerial();
        }else {
             serialKey=Build.SERIAL;
        }

        Toast.makeText(this, serialKey, Toast.LENGTH_SHORT).show();
    }



    // 读卡在后台进行：首次调用发出读请求，读完后下一次调用返回结果
    public String getCardId(){
        // Example of a page polling once a second. Call 1 sees status 0, queues a read and returns
        // "". Call 2, while the worker is at status 1, returns "". After the worker sets 2, call 3
        // returns the id and resets the status to 0, so call 4 starts a new read.
        if(cardReadStatus==2){
            cardReadStatus=0;
            return this.cardId;
        }
        else if(cardReadStatus==1){
            return "";
        }
        // With no reader connected, newHandlerWork only shows a toast, the status stays 0, and
        // this call returns "" too.
        newHandlerWork(() -> {
            cardReadStatus=1;
            Log.d("CARD", "1");
            try {
                byte[] dLen = new byte[8];
                byte[] id = new byte[20];
                mMifareService.getEMID(dLen, id);
                Log.d("CARD", this.cardId);
                String temp=ByteUtils.ByteArrToHex2( id);

                // A hex result equal to the text "null", or to forty zeros (all 20 id bytes zero),
                // counts as no card, so the page sees an empty id.
                if( temp.equals("null")){
                    this.cardId="";
                }
               else if( temp.equals("0000000000000000000000000000000000000000")){
                    this.cardId="";
                }
                else{
                    this.cardId=temp;
                }



            } catch (RemoteException e) {
                // A failed remote call still ends in status 2 with an empty id, so the next poll
                // returns "" and resets instead of waiting forever.
                e.printStackTrace();
                this.cardId="";
            }
           cardReadStatus=2;
            Log.d("CARD", "2");
        });
        Log.d("CARD", "已发出读请求");
        return "";


    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService();
    }


    public void onGetEMID(View view) {
        newHandlerWork(() -> {
            // The button stays disabled during the read. It is re-enabled afterwards even if
            // getEMID throws RemoteException, because that exception is caught before the
            // re-enable step.
            runOnUiThread(() -> view.setEnabled(false));
            try {
                byte[] dLen = new byte[8];
                byte[] id = new byte[20];
                int st = mMifareService.getEMID(dLen, id);
                showMsg("获取EMID:", "result:(" + st
                        + ")0x" + ByteUtils.ByteArrToHex(ByteUtils.getHighAndLowByte(st)),
                        "id len:0x" + ByteUtils.ByteArrToHex(dLen),
                        "id:0x" + ByteUtils.ByteArrToHex(id) );

            } catch (RemoteException e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> view.setEnabled(true));
        });
    }
    /**
     * New lines are placed above the old text, which is kept only while it is under 3000
     * characters. For example, a 3500-character log is dropped and only the new lines remain. The
     * update runs on the UI thread, so worker threads may call this.
     */
    private void showMsg(String... msgs) {
        runOnUiThread(() -> {
            String temp = "";
            if(mBinding.tvMsg.length() < 3000)
                temp = mBinding.tvMsg.getText().toString();
            String lines = "";
            for(String msg : msgs) {
                Log.d("marlow", msg);
                lines += "\n" + msg;
            }
            mBinding.tvMsg.setText(String.format("%s%s", lines, temp));
        });
    }

    public void onBeep(View view) {
        if (null == mMifareService) {
            Toast.makeText(this, "连接读卡器失败", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            mMifareService.beep(5);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * Guards every reader job. With no reader, the job is dropped, and the toast is posted through
     * runOnUiThread because callers may be off the UI thread.
     */
    private void newHandlerWork(Runnable runnable) {
        if (null == mMifareService) {
            runOnUiThread(() -> Toast.makeText(this, "连接读卡器失败", Toast.LENGTH_SHORT).show());
            return;
        }
        mExecutor.execute(runnable);
    }
    //*************************K版打印机 服务连接******************************/


    /**
     * COS选项提示
     */
    class ContractlessCpuCosSpinnerListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            System.out.println("COS提示下拉框");
            String selectStr = parent.getItemAtPosition(position).toString();
            System.out.println(selectStr);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    //K版本
    private void connectKPrintService() {
        Intent intent = new Intent();
        intent.setPackage("com.sunmi.extprinterservice");
        intent.setAction("com.sunmi.extprinterservice.PrinterService");
        bindService(intent, printerConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * print and getPrinterStatus check this proxy for null on every call, because it is null until
     * connected and again after a disconnect.
     */
    private ServiceConnection printerConnection = new ServiceConnection() {
        @Override public void onServiceDisconnected(ComponentName name) {
            extPrinterService = null;
        }

        @Override public void onServiceConnected(ComponentName name, IBinder service) {
            extPrinterService = ExtPrinterService.Stub.asInterface(service);

        }
    };

    /**
     * Returns the printer's numeric status as text, a fixed unavailable message when unbound, or
     * the message of a RemoteException.
     */
    public String getPrinterStatus(){

        if(extPrinterService==null){
            return  "打印服务不可用";
        }
        try {
            return  String.valueOf(extPrinterService.getPrinterStatus());
        } catch (RemoteException e) {
            e.printStackTrace();
            return e.getMessage();
        }


    }
    /**
     * Prints one receipt: the shop name at zoom 2,2, then msg at zoom 1,1, then four line feeds
     * and a cut. The zoom must be reset before msg, or the body prints enlarged. Commands sent
     * before a failing call have already reached the printer.
     */
    public String print(String shopName,String msg){
        if(extPrinterService==null){
            return  "打印服务不可用";
        }
        try {

            extPrinterService.setAlignMode(0);
            extPrinterService.setFontZoom(2,2);
            extPrinterService.printText(shopName + "\n");
            extPrinterService.setFontZoom(1,1);
            extPrinterService.printText(msg);
            //走纸
            extPrinterService.lineWrap(4);
            //切纸
            extPrinterService.cutPaper(0, 0);

        } catch (RemoteException e) {
            e.printStackTrace();
            return  e.getMessage();
        }
        return "OK";
    }


}
