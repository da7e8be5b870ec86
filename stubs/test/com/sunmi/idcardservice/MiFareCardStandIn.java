// Stand-in for the terminal's MiFare card reader: holds the card laid on it and answers from it.
package com.sunmi.idcardservice;

import android.os.RemoteException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class MiFareCardStandIn extends MiFareCardAidl.Stub {
    /** Status of a read with no card on the reader. */
    public static final int NO_CARD = 1;

    public final AtomicInteger reads = new AtomicInteger();
    public final List<Integer> beeps = new CopyOnWriteArrayList<>();
    /** Set to have each read fail as when the reader service's process has gone. */
    public volatile boolean broken;
    private volatile byte[] card;

    public void lay(byte... id) {
        card = id.clone();
    }

    @Override
    public int getEMID(byte[] dLen, byte[] id) throws RemoteException {
        byte[] onReader = card;
        try {
            if (broken) {
                throw new RemoteException("the reader service has gone");
            }
            if (onReader == null) {
                return NO_CARD;
            }
            dLen[0] = (byte) onReader.length;
            System.arraycopy(onReader, 0, id, 0, onReader.length);
            return 0;
        } finally {
            reads.incrementAndGet();
        }
    }

    @Override
    public void beep(int times) {
        beeps.add(times);
    }
}
