package com.sunmi.idcardservice;

interface MiFareCardAidl {
    int getEMID(out byte[] dLen, out byte[] id);

    void beep(int times);
}
