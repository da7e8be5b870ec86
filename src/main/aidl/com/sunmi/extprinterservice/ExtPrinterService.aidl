package com.sunmi.extprinterservice;

interface ExtPrinterService {
    int getPrinterStatus();

    void setAlignMode(int mode);

    void setFontZoom(int width, int height);

    void printText(String text);

    void lineWrap(int lines);

    void cutPaper(int mode, int distance);
}
