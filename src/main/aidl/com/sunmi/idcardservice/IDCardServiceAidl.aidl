package com.sunmi.idcardservice;

import com.sunmi.idcardservice.MiFareCardAidl;

interface IDCardServiceAidl {
    MiFareCardAidl getMiFareCardService();
}
