package com.example.rockbolt;

import android.app.Activity;
import android.util.Log;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

/**
 * Parses 32-byte frames from a serial peer into the shared ConstantUtils state; each Read_ method
 * returns 1 when a frame is accepted and 0 when it is rejected.
 */
public class MainActivity extends Activity {
    private ConstantUtils ctu;

    /**
     * Accepts only a frame that starts with 0xAA, has a matching checksum and carries the
     * configured device number. Header, checksum and number mismatches set the send-error flag
     * before returning 0.
     */
    protected int Read_data(byte[] Data, int len)
    {
        if (len < 32) return 0;
        if (!ctu.isCkqtd()) return 0;
        if ((Data[0]&0xff) != 0xAA) { ctu.setSenderr(true); return 0; }
        int XYsum = 0;
        // The checksum is the low byte of the sum of bytes 0..30 and must equal byte 31. For
        // example, a sum of 0x2A5 must match 0xA5.
        for (int i = 0; i < 31; i++) XYsum = XYsum + (Data[i]&0xff);
        if (XYsum > 255) XYsum = XYsum % 256;
        if (XYsum != (Data[31]&0xff)) { ctu.setSenderr(true); return 0; }

        // Decryption runs after the checksum is verified, so the checksum covers the raw bytes.
        // The decrypted output replaces the frame only when it is at least 32 bytes long.
        if (ctu.getYcinfo().getYqms().equals("jswx"))
        {
            byte[] temp_buff = Read_Jiemi(Data, 32);
            if (temp_buff != null && temp_buff.length>=32)
            {
                for (int i=0; i<32; i++) Data[i] = temp_buff[i];
            }
        }

        byte[] byBianhao = new byte[3];
        byBianhao[0] = Data[23];
        byBianhao[1] = Data[24];
        byBianhao[2] = Data[25];

        // Bytes 23..25 are read as six BCD nibbles. For example, 0x12 0x34 0x56 gives "123456",
        // which must equal getQdBH() exactly, including leading zeros.
        int gao1 = (byBianhao[0] >> 4) & 0x0f;
        int di1 = byBianhao[0] & 0x0f;
        int gao2 = (byBianhao[1] >> 4) & 0x0f;
        int di2 = byBianhao[1] & 0x0f;
        int gao3 = (byBianhao[2] >> 4) & 0x0f;
        int di3 = byBianhao[2] & 0x0f;

        String strBianhao = String.format("%d%d%d%d%d%d", gao1, di1, gao2, di2, gao3, di3);
        if (!strBianhao.equals(ctu.getQdBH())) {
            ctu.setSenderr(true);
            return 0;
        }

        ctu.setGZyanchi(0);
        // The first five accepted frames are only acknowledged, and no values are parsed from
        // them. The counter then stays at 5.
        if (ctu.getiBuZai() < 5) { ctu.setiBuZai(ctu.getiBuZai() + 1); Writes_data(); return 1; }
        else ctu.setiBuZai(5);

        ctu.setSenderr(false);
        ctu.setSending(true);

        ctu.setTongXunNum2(ctu.getTongXunNum2() + 1);
        // Wraps the frame counter to 0 once it exceeds 10000.
        if (ctu.getTongXunNum2() > 10000) ctu.setTongXunNum2(0);

        if (ctu.getXinHaoShou()>2000) ctu.setXinHaoShou(2000);
        else ctu.setXinHaoShou(ctu.getXinHaoShou() + 1 );

        // Byte 30 holds two 2-bit fields in bits 7-6 and 5-4; the low nibble is extracted but not
        // stored.
        int bz = Data[30];
        int qdcd = (bz >> 6 )&0x03;
        int qdjd = (bz >> 4 )&0x03;
        int ggxx = bz &0x0f;

        ctu.setQdcd(qdcd);
        ctu.setQdjd(qdjd);

        // With a peer version of 0x0d or higher, a frame whose jd field is 1 is dropped after its
        // status bits are stored and before measurements are read.
        if(ctu.getCkqbb() >= 0x0d && ctu.getQdjd()==1) return 0;

        bz=Data[28];
        if((bz &0x01)>0)
            ctu.setQdlx(1);
        else
            ctu.setQdlx(0);

        // Bit 2 of byte 28 enables the 8-channel mode. It forces sensor type 2 with a ratio of
        // 8/3. When the bit is clear, the channel count and every channel switch are reset.
        if((bz & 0x04)>0) {
            ctu.setHz8XX(1);
            ctu.setCgqlx(2);              //8槽控制器时自动设定传感器类型
            ctu.setCgqlmd(8F/3F);
        }else{
            ctu.setHz8XX(0);
            ctu.setHz8XXtd(0);
            for (int i=0; i<8; i++) ctu.getHz8XXkg()[i] = 0;
        }

        // The level and fault counters in the next two blocks count consecutive flagged frames.
        // They are capped at 16 and 4, and a clear bit resets them to 0.
        if((bz & 0x08)>0) {
            ctu.setYeWei(ctu.getYeWei() + 1);
            if (ctu.getYeWei()>16) ctu.setYeWei(16);
        }else ctu.setYeWei(0);


        if ((bz & 0x20) > 0) {
            ctu.setYbkzgz(ctu.getYbkzgz()+1);
            if (ctu.getYbkzgz()>4) ctu.setYbkzgz(4);
        }else ctu.setYbkzgz(0);

        bz = Data[27];
        if(ctu.getCkqbb()>=55 && (bz & 0x04)>0)
            ctu.setBh_780_kg(1);
        else
            ctu.setBh_780_kg(0);
        // Load state is 1 when bit 1 of byte 27 is set, and 2 when the 780 switch is on, getDbYl()
        // is 3 and the sensor number is not numeric. The fault counter grows while the state is
        // nonzero.
        if(ctu.getCgqlx()==2) {
            if ((bz & 0x02) > 0) {
                ctu.setHzState(1);
                ctu.setHzgzbj(ctu.getHzgzbj()+1);
            } else if (ctu.getBh_780_kg() ==1 && ctu.getDbYl() ==3 && !CommonClass.isNumber(ctu.getCgqBh1() )) {
                ctu.setHzState(2);
                ctu.setHzgzbj(ctu.getHzgzbj() + 1);
            } else {
                ctu.setHzState(0);
                ctu.setHzgzbj(0);
            }
        }else{
            ctu.setHzState(0);
            ctu.setHzgzbj(0);
        }

        byte[] bytemp = new byte[2];
        int VGQ=0;

        // The load is recomputed only while the state is 0. Otherwise the previous value is kept,
        // except that getTempYY() is set to -100 after more than 15 consecutive faults.
        if(ctu.getHzState()==0) {
            bytemp[0] = Data[1];
            bytemp[1] = Data[2];
            VGQ = BuMaZhuanHuan(bytemp); // 8位1位 2补码
            // Type 2 readings carry an 800 offset. For example, a raw value of 1000 gives 200
            // before the zero point is subtracted.
            if (ctu.getCgqlx() == 2) VGQ = VGQ - 800;
            ctu.setZerovgq(VGQ);
            float f = VGQ - ctu.getHziniDat()[ctu.getCgqlx()];

            if (ctu.getCgqlx() != 3) { // 振弦
                if (ctu.getYljsfs() == 3) {
                    // Pressure is range divided by (1200 × ratio), multiplied by the delta. For
                    // example, range 60, ratio 8/3 and delta 80 give 60/3200×80 = 1.5.
                    ctu.setTempYY((float) ((ctu.getCgqlc() / (1200 * ctu.getCgqlmd())) *
                            f));
                    ctu.setTempHZ((ctu.getTempYY() - ctu.getHga()) / ctu.getHgb());

                    // 开始时油压或荷载为负值则归零
                    if (ctu.isProbeginer() == true && ctu.getIniBjHz() == 0 && (ctu.getTempHZ() <= 0 || ctu.getTempYY() <= 0)) {
                        ctu.setTempHZ(0);
                        ctu.setTempYY(0);
                    }
                } else if (ctu.getYljsfs() == 2) {      //千斤顶读数为钢筋应力
                    ctu.setTempHZ(f / ctu.getCgqXs());
                    // A value of -100 marks the oil pressure as not applicable in this mode.
                    ctu.setTempYY((float) -100);
                } else {
                    ctu.setTempYY((float) ((ctu.getCgqlc() / (1200 * ctu.getCgqlmd())) *
                            f));
                    ctu.setTempHZ((float) (f / ctu.getCgqXs()));
                }
            } else {      //电阻应变
                ctu.setTempHZ((float) (f / ctu.getCgqXs()));
                ctu.setTempYY((float) -100);
            }

            // Style 0 divides by the area. Style 20 and styles 21..26 divide by their respective
            // areas and then multiply by 10. Any other style leaves the load unscaled.
            if (ctu.getpStyle() == 0)
                ctu.setTempHZ(ctu.getTempHZ() / ctu.getfAria());
            else if (ctu.getpStyle() == 20)
                ctu.setTempHZ(ctu.getTempHZ() / ctu.getBj_ybmj() * 10);
            else if (ctu.getpStyle() > 20 && ctu.getpStyle() <= 26)
                ctu.setTempHZ(ctu.getTempHZ() / ctu.getBj_jqmj() * 10);
        } else if (ctu.getHzgzbj() > 15){
            ctu.setTempYY(-100);
        }

        int wy = Data[26];
        int temp = 0;
        int i=0;

        for (i = 0; i < ctu.getWysum(); i++) {
            // Bit i of byte 26 is the fault flag for displacement channel i. A set bit suspends
            // the reading and counts consecutive faults; a clear bit resets the count.
            temp = (int) Math.pow(2, i);
            if((wy & temp)>0){
                ctu.getWyState()[i]=1;
                ctu.getWygzbj()[i] = ctu.getWygzbj()[i] + 1;
            } else {
                ctu.getWyState()[i]=0;
                ctu.getWygzbj()[i] = 0;
            }
        }

        // The extra displacement channel exists only when its channel flag is 1, the peer version
        // is at least 41 and the type is 3 or 5. It uses bit 4 of byte 26 and the fifth value
        // pair.
        if(ctu.getLxwytd()==1&& ctu.getCkqbb()>=41 && ((ctu.getWyType()==3) || (ctu.getWyType()==5))){
            if ((wy & 0x10) > 0) {
                ctu.setLxwyState(1);
                ctu.setLxwygzbj(ctu.getLxwygzbj()+1);
            } else {
                ctu.setLxwyState(0);
                ctu.setLxwygzbj(0);
            }
        } else {
            ctu.setLxwyState(0);
            ctu.setLxwygzbj(0);
        }

        for (i = 0; i < ctu.getWysum(); i++) {
            if(ctu.getWy()[i]==1) {
                if (ctu.getWyState()[i] == 0) {
                    // Channel i reads bytes 5+2i and 6+2i, so channel 0 uses bytes 5-6 and channel
                    // 3 uses bytes 11-12.
                    bytemp[0] = Data[7 + i * 2 - 2];
                    bytemp[1] = Data[7 + i * 2 - 1];
                    VGQ = BuMaZhuanHuan(bytemp);

                    float ffwy;
                    if (ctu.getWyType() == 1) { //应变
                        // Strain readings are scaled by 127/12800 and then rounded to two decimals
                        // through text formatting. Types 4 and 5 use a further tenth of the
                        // standard 128/12800 scale.
                        ffwy = VGQ * 127 / 12800F;
                        String numStr = String.format("%.2f", ffwy);
                        ffwy = Float.parseFloat(numStr);
                    }  else if (ctu.getWyType() == 4 || ctu.getWyType() == 5){
                        ffwy = VGQ * 128 / 12800F / 10;
                    } else ffwy = VGQ * 128 / 12800F;

                    ctu.getZeroWy()[i] = ffwy;
                    // The value has the zero point subtracted and the offset added, then is
                    // multiplied by the direction factor (±1 or other).
                    ctu.getTempWY()[i] = (ffwy - ctu.getWyiniDat()[i] + ctu.getWymedDat()[i]) * ctu.getWyfxDat()[i];
                }
            } else {
                ctu.getZeroWy()[i] = 0;
                ctu.getTempWY()[i] = 0;
            }
        }
        if(ctu.getLxwytd()==1&& ctu.getCkqbb()>=41 && ((ctu.getWyType()==3) || (ctu.getWyType()==5))){
            if (ctu.getLxwyState() ==0) {
                bytemp[0] = Data[7 + 4 * 2 - 2];
                bytemp[1] = Data[7 + 4 * 2 - 1];
                VGQ = BuMaZhuanHuan(bytemp);

                // The extra channel is scaled by 128/1280, ten times the standard displacement
                // scale.
                ctu.setZeroLxwy((float) (VGQ *128 / 1280F));

                ctu.setTempLxwy((ctu.getZeroLxwy() - ctu.getLxwyiniDat() + ctu.getLxwymedDat()) * ctu.getLxwyfxDat());

                // A non-negative compensation value is added when the begin flag is set. When it
                // is not set, that value replaces the reading.
                if ( ctu.getQjdcsxc() >= 0.0f)
                {
                    if (ctu.isProbeginer() == true) {
                        ctu.setTempLxwy(ctu.getTempLxwy() + ctu.getQjdcsxc());

                    }
                    else ctu.setTempLxwy(ctu.getQjdcsxc());

                }
            }
        } else {
            ctu.setZeroLxwy(0);
            ctu.setTempLxwy(0);
        }

        byte Qidong=Data[21];

        if(ctu.getDbYl()==2 || ctu.getDbYl()==3) {
            ctu.setDqdjzt(Qidong);
            // In modes 2 and 3, a high nibble of 0xF in byte 21 is stored as -1.
            if ((Qidong & 0xf0) == 0xf0) ctu.setDqdjzt((byte) -1);
        }else ctu.setDqdjzt(Qidong);

        ctu.setXthz(Data[22]);
        ctu.setQdzdkz(0x11);
        if(((int)(ctu.getXthz() & 0xff)) == 0x11)
            ctu.setQdzdkz(0x12);

        byte btptc = Data[29];
        ctu.setZd_yb_lx(btptc & 0x0f);


        // 带8槽采集数据时处理后段数据
        if(len >= 50 && ctu.getHz8XX() ==1) {
            XYsum = 0;
            for (i = 32; i < 49; i++) XYsum = XYsum + (Data[i]&0xff);
            if (XYsum > 255) XYsum = XYsum % 256;
            if (XYsum == (Data[49]&0xff)) {

                // 通道运行状态。
                int wPos = 48;
                wy = Data[wPos];
                for (i = 0; i < 8; i++) {
                    temp = (int) Math.pow(2, i);
                    if ((wy & temp) > 0) {
                        ctu.getHz8XXState()[i] = 1;
                    } else {
                        ctu.getHz8XXState()[i] = 0;
                    }
                }


                // 根据 本机配置中的采集【通道开关】处理数值
                for (i = 16; i < 24; i++) {
                    // Channels 0..7 read the byte pairs at offsets 32..47.
                    int po = i - 16;
                    // 未启用的通道清零
                    if (ctu.getHz8XXkg()[po] != 1) {
                        ctu.getHz8XXtempHz()[po] = 0;
                        ctu.getHz8XXzerovgq()[po] = 0;
                        continue;
                    }

                    // 已启用但运行状态为失败，不采集。
                    if( ctu.getHz8XXState()[po] != 0) continue;
                    bytemp[0] = Data[i * 2];
                    bytemp[1] = Data[i * 2 + 1];
                    VGQ = BuMaZhuanHuan(bytemp); // 8位1位 2补码

                    if (ctu.getHz8XXcgqlx() == 2) VGQ = VGQ - 800;

                    ctu.getHz8XXzerovgq()[po] = VGQ;
                    float f = VGQ - ctu.getHz8XXiniDat()[po];

                    // 8槽弦频手动模式读数
                    if (ctu.getHz8XXcgqlx() == 3) {
                        // A non-positive coefficient gives a load of 0 rather than a division
                        // result.
                        if( ctu.getHz8XXcgqXs()[po]>0) ctu.getHz8XXtempHz()[po] =  f / ctu.getHz8XXcgqXs()[po];
                        else ctu.getHz8XXtempHz()[po] = 0.0f;
                    }

                    // 转换通道物理量
                    if (ctu.getpStyle() == 0) ctu.getHz8XXtempHz()[po] = ctu.getHz8XXtempHz()[po] / ctu.getfAria();	//	面积式
                    else if (ctu.getpStyle() == 20)	//	压传式
                            ctu.getHz8XXtempHz()[po] = ctu.getHz8XXtempHz()[po] / ctu.getBj_ybmj() * 10;
                    else if (ctu.getpStyle() > 20 && ctu.getpStyle() <= 26)
                            ctu.getHz8XXtempHz()[po] = ctu.getHz8XXtempHz()[po] / ctu.getBj_jqmj() * 10;
                }

                // 启用8槽通道时，荷载取各有效通道之和
                if(ctu.getHz8XXtd()>0){
                    ctu.setTempHZ(0.0F);
                    for(int jj=0; jj<8; jj++)
                        if( ctu.getHz8XXkg()[jj] ==1) {
                            if (ctu.getHz8XXState()[jj] == 0)
                                ctu.setTempHZ(ctu.getTempHZ() + ctu.getHz8XXtempHz()[jj]);
                        }
                }
            }
        }

        Writes_data();
        return 1;
    }

    /**
     * Link frames start with 0x5A 0x0C. Unlike Read_data, a mismatch does not set the send-error
     * flag.
     */
    protected int Read_Link(byte[] Data, int len)
    {
        if (len < 32) return 0;
        if (!ctu.isCkqtd()) return 0;
        if ((Data[0]&0xff) != 0x5A) return 0;
        if ((Data[1]&0xff) != 0x0c) return 0;

        int XYsum = 0;
        for (int i = 0; i < 31; i++) XYsum = XYsum + (Data[i]&0xff);
        if (XYsum > 255) XYsum = XYsum % 256;
        if (XYsum != (Data[31]&0xff)) return 0;

        byte[] byBianhao = new byte[3];
        byBianhao[0] = Data[23];
        byBianhao[1] = Data[24];
        byBianhao[2] = Data[25];

        int gao1 = (int) ((byBianhao[0] >> 4) & 0x0f);
        int di1 = (int) (byBianhao[0] & 0x0f);
        int gao2 = (int) ((byBianhao[1] >> 4) & 0x0f);
        int di2 = (int) (byBianhao[1] & 0x0f);
        int gao3 = (int) ((byBianhao[2] >> 4) & 0x0f);
        int di3 = (int) (byBianhao[2] & 0x0f);

        String strBianhao = String.format("%d%d%d%d%d%d", gao1, di1, gao2, di2, gao3, di3);
        if (!strBianhao.equals(ctu.getQdBH())) return 0;

        int i, j;
        i = Data[3]&0xff;
        j = Data[4]&0xff;
        int k = Data[5]&0xff;
        int l = Data[6]&0xff;

        ctu.getWydl()[0] = i;
        ctu.getWydl()[1] = j;
        ctu.getWydl()[2] = k;
        ctu.getWydl()[3] = l;

        i = Data[7]&0xff;
        ctu.setQddl(i);

        i = Data[8]&0xff;
        ctu.setLxwydl(i);

        i = Data[13]&0xff;
        ctu.setCkqbb(i);

        i = Data[9]&0xff;
        j = Data[10]&0xff;
        k = Data[11]&0xff;
        l = Data[12]&0xff;

        ctu.getWybb()[0] = i;
        ctu.getWybb()[1] = j;
        ctu.getWybb()[2] = k;
        ctu.getWybb()[3] = l;

        i = Data[20]&0xff;
        ctu.setLxwybb(i);

        byte[] Cgqbh = new byte[6];
        for (int m = 0; m < 6; m++)
            Cgqbh[m] = Data[14 + m];
        ctu.setCgqBh1(CommonClass.Read_Cgqbh(Cgqbh, 6));

        // The 780 sensor ID is read only when no load fault is active and the sensor number is
        // numeric. Bytes 26..28 become six uppercase hex digits; for example, 0x0A 0xB1 0x03 gives
        // "0AB103".
        if( ctu.getHzState()== 0 && CommonClass.isNumber(ctu.getCgqBh1() )){
            String hexString1 = Integer.toHexString( Data[26]&0xff);
            if(hexString1.length()==1) hexString1 = '0'+ hexString1;
            String hexString2 = Integer.toHexString(Data[27]&0xff);
            if(hexString2.length()==1) hexString2 = '0'+ hexString2;
            String hexString3 = Integer.toHexString(Data[28]&0xff);
            if(hexString3.length()==1) hexString3 = '0'+ hexString3;
            String cgqid=hexString1.toUpperCase() +hexString2.toUpperCase()+hexString3.toUpperCase();
            ctu.setCgq_780_id(cgqid);
            Log.i("cgq_780_id", "获取780传感器ID："+cgqid);
        }


        Writes_Link();
        return 1;
    }
    
    protected int Read_Ckq_Gps(byte[] Data, int len) 
    {
    	if(len < 32) return 0;
        if(!ctu.isCkqtd()) return 0;
        if((Data[0]&0xff)!=0xAA) return 0;
        // A GPS frame needs 0xAA at both byte 0 and byte 30. A frame whose byte 1 is 0x56 is
        // accepted but carries no position.
        if((Data[30]&0xff)!=0xAA) return 0;

        int XYsum = 0;
        for( int i=0; i<31; i++) XYsum = XYsum + (Data[i]&0xff);
        if(XYsum>255) XYsum = XYsum % 256;
        if(XYsum != (Data[31]&0xff)) return 0;
        
        byte[] byBianhao = new byte[3];
        byBianhao[0] = Data[23];
        byBianhao[1] = Data[24];
        byBianhao[2] = Data[25];

        int gao1 = (byBianhao[0] >> 4) & 0x0f;
        int di1 = byBianhao[0] & 0x0f;
        int gao2 = (byBianhao[1] >> 4) & 0x0f;
        int di2 = byBianhao[1] & 0x0f;
        int gao3 = (byBianhao[2] >> 4) & 0x0f;
        int di3 = byBianhao[2] & 0x0f;

        String strBianhao = String.format("%d%d%d%d%d%d", gao1, di1, gao2, di2, gao3, di3);
        if (!strBianhao.equals(ctu.getQdBH())) return 0;
        if((Data[1]&0xff)==0x56) return 1;
        // The text is made of bytes 1..22 followed by bytes 27..29, skipping the number, and is
        // split into lat,N/S,lon,E/W.
        String strContent = new String(Data, 1, 22);
        strContent = strContent + new String(Data, 27, 3);
        String[] dataArray = strContent.split("[,]");
        if (dataArray.length < 4) return 0;
        
        int g1 = 1, g2 = 1;
        // Any letter other than N or E negates the coordinate.
        if(!dataArray[1].equals("N")) g1 = -1;
        if(!dataArray[3].equals("E")) g2 = -1;
        String[] dataWD;
        String[] dataJD;
        dataWD = dataArray[0].split("[.]");
        dataJD = dataArray[2].split("[.]");
        if(dataWD.length<2 || dataJD.length<2) return 0;
        double mi1=60*Math.pow(10,dataWD[1].length());
        double mi2=60*Math.pow(10,dataJD[1].length());
        
        // 经纬度由度分格式转换为度
        ctu.setM_gpswd(Float.parseFloat(dataWD[0].substring(0,dataWD[0].length()-2))
				+Float.parseFloat(dataWD[0].substring(dataWD[0].length()-2))/60
				+Float.parseFloat(dataWD[1])/(int)mi1);
        ctu.setM_gpsjd(Float.parseFloat(dataJD[0].substring(0,dataJD[0].length()-2))
				+Float.parseFloat(dataJD[0].substring(dataJD[0].length()-2))/60
				+Float.parseFloat(dataJD[1])/(int)mi2);
               
        
        
        ctu.setM_gpswd(ctu.getM_gpswd()*g1);
        ctu.setM_gpsjd(ctu.getM_gpsjd()*g2);
        
        return 1;
    }
}
