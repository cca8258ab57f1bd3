package com.example.rockbolt.utils;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Static helpers for the fixed-size binary data file; each record is 311 bytes.
 */
public class CommonClass {

    /**
     * 读取数据文件
     * @return 读取成功返回true，文件不存在或记录数不足返回false
     * @throws IOException 读取文件出错
     */
    public static boolean ReadSjFile(ConstantUtils ctu, String SJFileName) throws IOException
    {
        File file;
        String strFile=GetNFilepath(1)+SJFileName;

        if(fileIsExists(strFile))
        {
            file = new File(strFile);
            //文件句柄
            RandomAccessFile raf  = null;
            raf = new RandomAccessFile(file,"rw");
            byte[] bt1,bt3;
            byte[] bt5;
            byte[] b4;
            float f;
            String strtemp;
            // The list is cleared before the count check, so a file that is too short leaves it
            // empty, while a missing file leaves it untouched.
            ctu.getLst_db().clear();
            // 每条记录占311字节
            int cnt=(int)(file.length()/311);
            // Fewer than 73 whole records returns false with the list already emptied.
            if(cnt>=73) {
                for (int i = 0; i < cnt; i++)
                {
                    ShuJuFile sjft = new ShuJuFile();
                    // Seeking to i*311 starts every record at its own offset, e.g. record 2 starts
                    // at byte 622.
                    raf.seek(i*311);
                    bt5 = new byte[5];
                    // bt5 is reused later for Stime and Htime; each read refills all 5 bytes.
                    raf.read(bt5);
                    strtemp = bytegrouptostr(bt5);
                    strtemp=strtemp.trim();
                    sjft.setTime(strtemp);

                    // b4 is reused for every float, and byte2float reads it from offset 0 each
                    // time.
                    b4= new byte[4];
                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHz(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setYy(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy1(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy2(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy3(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy4(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy5(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy6(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy7(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy8(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy9(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy10(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy11(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setWy12(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setTp1(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setTp2(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setSwy(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setShz(f);


                    // The first float block ends here, so Stime starts at byte 77 of the record (5
                    // + 72).
                    raf.read(bt5);
                    strtemp = bytegrouptostr(bt5);
                    strtemp=strtemp.trim();
                    sjft.setStime(strtemp);

                    // String block: Sinfo1 20, Sinfo2 20, Sinfo3 60, Sinfo4 20, then Htime 5,
                    // which totals 130 bytes. Hhz starts at byte 207.
                    bt1 = new byte[20];
                    raf.read(bt1);
                    strtemp = bytegrouptostr(bt1);
                    strtemp=strtemp.trim();
                    sjft.setSinfo1(strtemp);


                    bt1 = new byte[20];
                    raf.read(bt1);
                    strtemp = bytegrouptostr(bt1);
                    strtemp=strtemp.trim();
                    sjft.setSinfo2(strtemp);

                    bt1 = new byte[60];
                    raf.read(bt1);
                    strtemp = bytegrouptostr(bt1);
                    strtemp=strtemp.trim();
                    sjft.setSinfo3(strtemp);

                    bt1 = new byte[20];
                    raf.read(bt1);
                    strtemp = bytegrouptostr(bt1);
                    strtemp=strtemp.trim();
                    sjft.setSinfo4(strtemp);

                    raf.read(bt5);
                    strtemp = bytegrouptostr(bt5);
                    strtemp=strtemp.trim();
                    sjft.setHtime(strtemp);

                    // The second float block is 16 floats (64 bytes) and ends at byte 271.
                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHhz(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHyy(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy1(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy2(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy3(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy4(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy5(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy6(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy7(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy8(f);


                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy9(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy10(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy11(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHwy12(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHtp1(f);

                    raf.read(b4);
                    f=byte2float(b4,0);
                    sjft.setHtp2(f);

                    // The last 40 bytes are Hsinfo1 as a trimmed string and Hsinfo4 as raw bytes.
                    // The record ends at 311.
                    bt3 = new byte[20];
                    raf.read(bt3);
                    strtemp = bytegrouptostr(bt3);
                    strtemp=strtemp.trim();

                    sjft.setHsinfo1(strtemp);

                    bt3 = new byte[20];
                    raf.read(bt3);
                    sjft.setHsinfo4(bt3);

                    ctu.getLst_db().add(sjft);

                } // add over
                raf.close();
                raf=null;
            } else
            {
                raf.close();
                return false;
            }
        }
        else
            return false;

        return true;
    }

}
