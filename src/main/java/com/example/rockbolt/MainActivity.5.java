package com.example.rockbolt;

import android.app.Activity;
import com.example.rockbolt.utils.CommonClass;
import com.example.rockbolt.utils.ConstantUtils;

public class MainActivity extends Activity {

    // 组装82字节的下发数据帧
    protected byte[] Writes_1To3_data(ConstantUtils constantUtils) {
        int buf2len = 82;
        byte[] buf2 = new byte[buf2len];

        byte[] bhz;
        float bzxx = 0;// 制动力下限
        float ddzhi = 0;//到点制动力
        float kzhz = 0;// 紧张开闸频率值
        int ibzxx = 0;// 制定下限
        int iddzhi = 0;// 到点
        int ikzhz = 0;// 开闸
        byte JzOne = 0;// 紧张是否一倍
        float jz_sl = 0;//紧张制动力
        float xz_sl = 0;//稀疏制动力
        int ijz_sl = 0;
        int ixz_sl = 0;

        // When this branch is taken, the brake calculation is skipped. Byte 12 is overwritten by
        // MODEL later, and bytes 10..11 by the work time.
        if (!constantUtils.isProbeginer() && !constantUtils.isSZyyType()) {
            buf2[0] = (byte) 0xAA;
            buf2[1] = (byte) constantUtils.getWyByte();// WY地址
            buf2[2] = 0;//QDZDKZ
            buf2[3] = 0;
            buf2[4] = 0;// 开闸
            buf2[5] = 0;
            buf2[6] = 0;// 制定下限
            buf2[7] = 0;
            buf2[8] = 0;// 到点
            buf2[9] = 0;
            buf2[10] = 0;// 定时工作
            buf2[11] = 0;
            buf2[12] = 0;// MODEL
        } else {
            bzxx = constantUtils.getIniBzLim();// 制动力下限
            if (constantUtils.getDbYl() == 2 || constantUtils.getDbYl() == 3) {// 点煞值
                kzhz = constantUtils.getIniBjHz();// 准备紧张开闸值
                if (constantUtils.getpStyle() == 4 && constantUtils.getsTatus() >= 5) // 头矿车紧急且到点
                    kzhz = 0;
                if (constantUtils.getpStyle() == 3 || constantUtils.getpStyle() == 20) { // 是3#或橡胶皮矿车
                    if (constantUtils.getXunHuanCiShu() == 1 && constantUtils.getJiaHeDengJi() == 1) { // 是否多次制动一倍力
                        // 一次后倍力
                        JzOne = 1;
                    }
                } else {// 其他矿车做原样处理
                    if (constantUtils.getJiaHeDengJi() == 1) {
                        JzOne = 1;
                    }
                }

            } else {
                if (constantUtils.getsTatus() == 1) { // 手打开闸点
                    kzhz = constantUtils.getIniBjHz(); // 准备紧张开闸值
                    if (constantUtils.getIniMaxHz() <= 5000) // 设置的电机最高转速小于等于5000
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * (float) 2;// 到点值

                    else if ((constantUtils.getIniMaxHz() > 5000) // 设置的电机最高转速大于5000小于等于10000
                            && (constantUtils.getIniMaxHz() <= 10000))
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim(); // 到点值

                    else
                        // 设置的电机最高转速大于10000
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * 0.5f;
                    bzxx = constantUtils.getIniBjHz();// 准备制动力下限
                    if (constantUtils.getJiaHeDengJi() == 1) { // 是否上坡多次制动一倍力
                        JzOne = 1;
                    }
                } else if ((constantUtils.getsTatus() == 3) || (constantUtils.getsTatus() == 2)
                        || (constantUtils.getsTatus() == 4)
                        || (constantUtils.getsTatus() == 0)) { // 手打开闸倒松
                    // bzxx still holds IniBzLim here. It must be read before it is reassigned
                    // further down in this branch.
                    kzhz = constantUtils.getIniBjHz() - 0.5f * bzxx; // 准备紧张开闸值
                    if (constantUtils.getIniMaxHz() <= 5000) // 设置的电机最高转速小于等于5000
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * (float) 2;// 到点值

                    else if ((constantUtils.getIniMaxHz() > 5000) // 设置的电机最高转速大于5000且小于等于10000
                            && (constantUtils.getIniMaxHz() <= 10000))
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim(); // 到点值

                    else
                        // 设置的电机最高转速大于10000
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * 0.5f;
                    bzxx = constantUtils.getIniBjHz() - bzxx;// 准备制动力下限
                } else if ((constantUtils.getsTatus() == 5) && (constantUtils.getDbYl() == 1)) { // 自动开闸点松位准备
                    if (constantUtils.getpStyle() == 4) {
                        kzhz = bzxx;// 准备紧张紧急
                        ddzhi = bzxx;// 准备到点
                    } else {
                        // kzhz and ddzhi use the old bzxx, so bzxx has to be updated last.
                        kzhz = constantUtils.getIniBjHz() + bzxx; // 准备紧张开闸值
                        ddzhi = constantUtils.getIniBjHz() + bzxx; // 准备到点
                        bzxx = constantUtils.getIniBjHz() + bzxx; // 准备制动力下限
                    }
                } else if ((constantUtils.getsTatus() > 5) && (constantUtils.getDbYl() == 1)) { // 自动开闸点松位
                    if (constantUtils.getpStyle() == 4) {
                        kzhz = bzxx;// 准备紧张紧急
                        ddzhi = bzxx;// 准备到点
                    } else {
                        // Same ordering as above: bzxx is changed only after kzhz and ddzhi have
                        // read it.
                        kzhz = constantUtils.getIniBjHz() + bzxx; // 准备紧张开闸值
                        ddzhi = constantUtils.getIniBjHz() + bzxx; // 准备到点
                        bzxx = constantUtils.getIniBjHz() + bzxx; // 准备制动力下限
                    }
                } else if ((constantUtils.getsTatus() == 5) && (constantUtils.getDbYl() == 0)) { // 自动开闸点紧位
                    if (constantUtils.getpStyle() == 4) {
                        kzhz = 0;
                        ddzhi = 0 - constantUtils.getIniBzLim() * (float) 4;// 到点值
                        bzxx = 0;// 准备制动力下限

                    } else {
                        kzhz = constantUtils.getIniBjHz(); // 准备紧张开闸值
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * (float) 4;// 到点值
                        bzxx = constantUtils.getIniBjHz(); // 准备制动力下限
                    }
                } else if ((constantUtils.getsTatus() > 5) && (constantUtils.getDbYl() == 0)) { // 自动开闸点紧位
                    if (constantUtils.getpStyle() == 4) {
                        kzhz = 0 - bzxx;
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * (float) 4;// 到点值
                        bzxx = 0 - bzxx;// 准备制动力下限
                    } else {
                        // bzxx is negated or offset last, because kzhz reads its old value first.
                        kzhz = constantUtils.getIniBjHz() - bzxx; // 准备紧张开闸值
                        ddzhi = constantUtils.getIniBjHz() - constantUtils.getIniBzLim() * (float) 4;// 到点值
                        bzxx = constantUtils.getIniBjHz() - bzxx; // 准备制动力下限
                    }
                }

            }

            if ((constantUtils.getpStyle() == 0) || (constantUtils.getpStyle() == 1)
                    || (constantUtils.getpStyle() == 5) || (constantUtils.getpStyle() == 2)
                    || (constantUtils.getpStyle() == 7)) {
                if (constantUtils.isJzzdy()) {
                    jz_sl = constantUtils.getJz_sl();
                    xz_sl = constantUtils.getXz_sl();
                } else {
                    jz_sl = constantUtils.getIniDjHz();
                    xz_sl = constantUtils.getIniDjHz() * (float) 2;
                }

            } else if ((constantUtils.getpStyle() == 4)) {

                jz_sl = constantUtils.getIniBjHz(); // 紧张制动力
                xz_sl = constantUtils.getIniBjHz(); // 稀疏制动力

            } else if ((constantUtils.getpStyle() == 3 || constantUtils.getpStyle() == 6)) {

                jz_sl = constantUtils.getJz_sl();// 紧张制动力
                xz_sl = constantUtils.getXz_sl();// 稀疏制动力

            } else {// 其它控头方式是频率
                jz_sl = constantUtils.getJz_sl();// 紧张制动力
                xz_sl = constantUtils.getXz_sl();// 稀疏制动力
            }

            // This override comes after the per-style force selection, so SZyy replaces those
            // values. It comes before area scaling, so the SZyy values are still scaled.
            if (constantUtils.isSZyyType()) { // 是否到压到点补压
                kzhz = constantUtils.getSZyy();
                // For DbYl 2 or 3 the lower limit keeps the value computed above. Only the other
                // modes take SZyy.
                if ((constantUtils.getDbYl() == 2) || (constantUtils.getDbYl() == 3)) {

                } else {
                    bzxx = constantUtils.getSZyy();
                }
                ddzhi = constantUtils.getSZyy();
                jz_sl = constantUtils.getSZyy();
                xz_sl = constantUtils.getSZyy();
            }

            if (constantUtils.getpStyle() == 0) {
                if (constantUtils.getfAria() <= 0) {// 电机面积没输入
                    // The default multiplier is written back to constantUtils, so later frames
                    // also use 1 until an area is entered.
                    constantUtils.setfAria(1); // 给一个默认的压力乘数
                }
                kzhz = kzhz * constantUtils.getfAria();// 换算工作时间
                ddzhi = ddzhi * constantUtils.getfAria();// 换算到点克重力
                bzxx = bzxx * constantUtils.getfAria();// 换算上卡克重力
                jz_sl = jz_sl * constantUtils.getfAria();// 换算上卡克重力
                xz_sl = xz_sl * constantUtils.getfAria();// 换算上卡克重力
            } else if ((constantUtils.getpStyle() == 20)) { // 是橡胶皮
                if (constantUtils.getBj_ybmj() <= 0) { // 壳面积没输入
                    // The default is stored back. For example, with area 2000 each value is
                    // multiplied by 200.
                    constantUtils.setBj_ybmj(2000);// 面积不能等于0容易产生压力低
                }

                kzhz = kzhz * constantUtils.getBj_ybmj() / 10;// 换算工作时间
                ddzhi = ddzhi * constantUtils.getBj_ybmj() / 10;// 换算到点克重力
                bzxx = bzxx * constantUtils.getBj_ybmj() / 10;// 换算上卡克重力
                jz_sl = jz_sl * constantUtils.getBj_ybmj() / 10;// 换算上卡克重力
                xz_sl = xz_sl * constantUtils.getBj_ybmj() / 10;// 换算上卡克重力

            } else if ((constantUtils.getpStyle() > 20)
                    && (constantUtils.getpStyle() <= 26)) {
                if (constantUtils.getBj_jqmj() <= 0) { // 壳面积没输入
                    // Same as above, with a stored default of 2500, which gives a factor of 250.
                    constantUtils.setBj_jqmj(2500);// 面积不能等于0容易产生压力低
                }

                kzhz = kzhz * constantUtils.getBj_jqmj() / 10;// 换算工作时间
                ddzhi = ddzhi * constantUtils.getBj_jqmj() / 10;// 换算到点克重力
                bzxx = bzxx * constantUtils.getBj_jqmj() / 10;// 换算上卡克重力
                jz_sl = jz_sl * constantUtils.getBj_jqmj() / 10;// 换算上卡克重力
                xz_sl = xz_sl * constantUtils.getBj_jqmj() / 10;// 换算上卡克重力
            }

            if (constantUtils.getCgqlx() == 3) { // 彩屏命令
                float fhz = kzhz * constantUtils.getCgqXs();// 换算工作时间
                // The sum is truncated toward zero and then 1 is added. For example, an initial
                // value of 100 with fhz = 20.7 gives 121.
                ikzhz = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                fhz = bzxx * constantUtils.getCgqXs();// 换算上卡克重力
                if ((constantUtils.getDbYl() == 2) || (constantUtils.getDbYl() == 3)) {
                    // In DbYl 2 and 3 the lower limit is rounded to nearest and has no
                    // initial-value offset.
                    ibzxx = (int) (fhz + 0.5f);
                } else {
                    ibzxx = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;
                }
                fhz = constantUtils.getCgqXs() * ddzhi;// 换算到点克重力
                iddzhi = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                fhz = constantUtils.getCgqXs() * jz_sl;// 换算紧张压力
                ijz_sl = (int) (fhz + 0.5f);

                fhz = constantUtils.getCgqXs() * xz_sl;// 换算稀疏压力
                ixz_sl = (int) (fhz + 0.5f);

            } else if ((constantUtils.getYljsfs() == 1) || (constantUtils.getYljsfs() == 2)) { // 算法
                // 1
                // 是线压线拉兼顾
                float fhz = constantUtils.getCgqXs() * kzhz;
                if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                    fhz = fhz + 800;
                ikzhz = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                fhz = constantUtils.getCgqXs() * bzxx;
                if ((constantUtils.getDbYl() == 2) || (constantUtils.getDbYl() == 3)) { // 宽频率值0显示为下限0在内存显示为1
                    ibzxx = (int) (fhz + 0.5f);
                } else {
                    if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                        fhz = fhz + 800;
                    ibzxx = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;
                }

                fhz = constantUtils.getCgqXs() * ddzhi;
                if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                    fhz = fhz + 800;
                iddzhi = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                fhz = constantUtils.getCgqXs() * jz_sl;
                ijz_sl = (int) (fhz + 0.5f);

                fhz = constantUtils.getCgqXs() * xz_sl;
                ixz_sl = (int) (fhz + 0.5f);
            } else if (constantUtils.getYljsfs() == 3) { // 算法3 大于0为绞车拉 小于0为线压线拉
                float fhz = constantUtils.getHgb() * kzhz + constantUtils.getHga();// 此时为点绞车的开闸斜率算法
                // The divisor is the ratio Cgqlc / (Cgqlmd*1200), computed first. A ratio of 0.5
                // doubles fhz.
                fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                    fhz = fhz + 800;
                ikzhz = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                if ((constantUtils.getDbYl() == 2) || (constantUtils.getDbYl() == 3)) { // 宽频率值0显示为下限0在内存显示为1
                    // In DbYl 2 and 3 the lower limit has no Hga term, no +800 and no initial
                    // value, and is rounded to nearest.
                    fhz = bzxx * constantUtils.getHgb();
                    fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                    ibzxx = (int) (fhz + 0.5f);
                } else {
                    fhz = constantUtils.getHgb() * bzxx + constantUtils.getHga();// 离点线压线拉0.1S算法
                    fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                    if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                        fhz = fhz + 800;
                    ibzxx = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;
                }

                fhz = constantUtils.getHgb() * ddzhi + constantUtils.getHga();// 此时为点绞车的开闸斜率算法
                fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                if (constantUtils.getCgqlx() == 2) // 是钢丝绳控头彩屏
                    fhz = fhz + 800;
                iddzhi = (int) (constantUtils.getHziniDat()[constantUtils.getCgqlx()] + fhz) + 1;

                fhz = constantUtils.getHgb() * jz_sl + constantUtils.getHga();// 此时为点绞车的开闸斜率算法
                fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                ijz_sl = (int) (fhz + 0.5f);

                fhz = constantUtils.getHgb() * xz_sl + constantUtils.getHga();// 此时为点绞车的开闸斜率算法
                fhz = fhz / ((constantUtils.getCgqlc() / (constantUtils.getCgqlmd() * 1200)));
                ixz_sl = (int) (fhz + 0.5f);
            }
            // Bytes 4..9 are written here. When the 8XX block below runs, it overwrites them with
            // the per-channel sums.
            bhz = intZhuanBuMa(ikzhz);

            buf2[4] = bhz[0];// 开闸
            buf2[5] = bhz[1];
            bhz = intZhuanBuMa(ibzxx);

            buf2[6] = bhz[0];// 制定下限
            buf2[7] = bhz[1];

            if (constantUtils.getDbYl() == 2) { // 点煞快
                // kzhz counts as zero when kzhz*100 rounds to 0, that is, below 0.005.
                if ((int) (kzhz * 100 + 0.5f) == 0) {
                    iddzhi = 0;
                } else {
                    iddzhi = 1;
                }
                buf2[8] = (byte) iddzhi;// 到点煞
                buf2[9] = (byte) 0;
            } else if (constantUtils.getDbYl() == 3) { // 点煞快加缓
                if ((int) (kzhz * 100 + 0.5f) == 0) {
                    iddzhi = 0;
                } else {
                    iddzhi = 1;
                }
                int iTemp = 0;
                if (constantUtils.getIniMaxHz() <= 5000) // 设置的电机最高转速小于等于5000
                    iTemp = 1;
                else if ((constantUtils.getIniMaxHz() > 5000) // 设置的电机最高转速大于5000小于等于10000
                        && (constantUtils.getIniMaxHz() <= 10000))
                    iTemp = 2;
                else
                    // 设置的电机最高转速大于10000
                    iTemp = 3;
                // For DbYl 3, byte 8 carries the kzhz-nonzero flag in the low nibble and the speed
                // tier (1..3) in the high nibble. For example, IniMaxHz 8000 with kzhz 0.3 gives 1
                // + 0x20 = 0x21.
                iTemp = iTemp << 4;
                iddzhi = iddzhi + iTemp;
                buf2[8] = (byte) (iddzhi);// 到点煞
                buf2[9] = (byte) 0;
            } else {
                bhz = intZhuanBuMa(iddzhi);
                buf2[8] = bhz[0];// 到点
                buf2[9] = bhz[1];
            }
            buf2[0] = (byte) 0xAA;
            buf2[1] = (byte) constantUtils.getWyByte();// WY地址
            // YbSpeed starts at 10, and each condition below can force it to 0. It is read back
            // before byte 2 is written.
            constantUtils.setYbSpeed(10);
            if (constantUtils.getsToppType() != 0) // 非正常停车
                constantUtils.setYbSpeed(0);

            if (constantUtils.getiBuZai() < 5)
                constantUtils.setYbSpeed(0);
            if ((constantUtils.isWyGZtingzhi())
                    || (constantUtils.isZjdl_low_tingzhi())) {// 尾压故障 制动力低或电池电量低 所有矿车停止
                constantUtils.setYbSpeed(0); // 停输出
            }

            if (constantUtils.isHzGZtingzhi()) // 蟹盒故障
                constantUtils.setYbSpeed(0); // 停输出

            if (constantUtils.getHzState() != 0) { // 有丟包的盒子
                // A box reporting packet loss stops output unless Hz8XX is 1 and Hz8XXtd is
                // positive.
                if ((constantUtils.getHz8XX() != 1) || (constantUtils.getHz8XXtd() <= 0))
                    constantUtils.setYbSpeed(0); // 停输出
            }
            if (constantUtils.isProbeginer()) {
                if ((constantUtils.isZanTing()) || (constantUtils.isZanTingzd())) // 人为暂停车 人为暂停
                    constantUtils.setYbSpeed(0); // 停输出

                // With sTatus 0, this stops output whenever Ckqbh1_3 is nonzero or pStyle is
                // outside 21..26.
                if (((constantUtils.getCkqbh1_3() != 0)
                        || (constantUtils.getpStyle() <= 20 || constantUtils.getpStyle() > 26))
                        && (constantUtils.getsTatus() == 0)) { // 斜抛导叉松位准备

                    constantUtils.setYbSpeed(0); // 停输出
                }

                if ((constantUtils.getsTatus() == 4) // 夹紧准备
                        && ((constantUtils.getDbYl() != 2) && (constantUtils.getDbYl() != 3)))
                    constantUtils.setYbSpeed(0);// 停输出

                // The zero-IniBjHz test stops output in algorithm 3 only when TempHZ is not
                // positive or TempYY is at most 0.05.
                if (constantUtils.getIniBjHz() == 0) { // 起车做测试的QDSZJP
                    if ((constantUtils.getYljsfs() == 3) // 如果绞车开闸斜率算法就用点值
                            && ((constantUtils.getTempHZ() <= 0) || (constantUtils.getTempYY() <= 0.05f))) { // 稀疏要小于0.05T
                        constantUtils.setYbSpeed(0);
                    }
                }

                if ((constantUtils.getIniBjHz() <= 0) && (constantUtils.getsTatus() > 4)
                        && (constantUtils.getDbYl() == 0)) {
                    constantUtils.setYbSpeed(0); // 停输出
                }
            }
            // Byte 2 is set from Qdzdkz only after all stop checks have run, so any check that
            // zeroed YbSpeed forces it to 0 here.
            buf2[2] = (byte) (constantUtils.getQdzdkz());// QDZDKZ
            if (constantUtils.getYbSpeed() == 0) {
                buf2[2] = 0;// 强行制动力输出
                constantUtils.setDqdjzt((byte) 0);
            }
            if ((constantUtils.getXthz() & 0xff) == 1) { // 是否WYXITONG复位
                buf2[2] = 0;// 强行制动力输出
                constantUtils.setDqdjzt((byte) 0);
            }
            buf2[3] = (byte) (constantUtils.getBbSound());// 蜂鸣声音播放
            // The buzzer request is cleared after it is copied, so each one is sent in a single
            // frame only.
            constantUtils.setBbSound(0);

        }
        // These overrides come after the stop checks, so they win over a forced 0 in byte 2. Sdxy
        // is tested after Cxyb, so 0x66 wins when both are set.
        if (constantUtils.isSdjy() == true) {// 急停加油
            buf2[2] = (byte) 0xFF;// QDZDKZ
            constantUtils.setYbSpeed(255);
            constantUtils.setDqdjzt((byte) 0xFF);
        }

        if (constantUtils.getDbYl() == 2 || constantUtils.getDbYl() == 3) {
            if (constantUtils.isCxyb() == true) {// 松位
                buf2[2] = (byte) 0x22;// QDZDKZ
                constantUtils.setYbSpeed(255);
                constantUtils.setDqdjzt((byte) 0xFF);
            }

            if (constantUtils.isSdxy() == true) {// 急刹
                buf2[2] = (byte) 0x66;// QDZDKZ
                constantUtils.setYbSpeed(255);
                constantUtils.setDqdjzt((byte) 0xFF);
            }
        }
        bhz = intZhuanBuMa(constantUtils.getWokTime());

        buf2[10] = bhz[0];// 定时工作
        buf2[11] = bhz[1];
        int bytetoint = 0;// MODEL
        if (constantUtils.getDbYl() == 2 || constantUtils.getDbYl() == 3) {
            if (constantUtils.getsTatus() == 5) {
                bytetoint = 0; // 点煞紧位
            } else if (constantUtils.getsTatus() == 1) {
                bytetoint = 0xf0; // 点煞开闸点
            } else if (constantUtils.getsTatus() == 2 || constantUtils.getsTatus() == 3
                    || constantUtils.getsTatus() == 4
                    || constantUtils.getsTatus() == 0) {
                bytetoint = 0x50;// 点煞1-4

            } else if (constantUtils.getsTatus() > 5) {
                bytetoint = 0xa0;// 点煞到加载状态
                if (constantUtils.isQyztjcbz()) {// 松位状态检测需要报警
                    bytetoint = 0xb0;// 点煞到加载状态
                }

            } else if (constantUtils.isSZyyType()) {
                bytetoint = 0xf0;// 点煞到加载状态
            }
        } else {
            if (constantUtils.getsTatus() > 4) {
                bytetoint = 0; // 到松位以上
            } else if (constantUtils.getsTatus() < 4) {
                bytetoint = 0xf0;
            }
        }
        if (constantUtils.getDbYl() == 0) // 一级点轮
            bytetoint += 0x0f;
        else if (constantUtils.getDbYl() == 2) // 点煞快
            bytetoint += 0x05;
        else if (constantUtils.getDbYl() == 3) // 点煞快加软
            bytetoint += 0x06;
        else
            bytetoint += 0x00;

        // MODEL has the state in the high nibble and the mode in the low nibble. For example, DbYl
        // 3 with sTatus above 5 and Qyztjcbz set gives 0xb0 + 0x06 = 0xb6. DbYl 0 with sTatus
        // exactly 4 leaves the high nibble 0, giving 0x0f.
        buf2[12] = (byte) bytetoint;// MODEL
        String ssTemp = constantUtils.getQdBH();
        if (ssTemp.length() < 6) {
            ssTemp = "123456";// 编号没输入
        }

        // 编号每两位数字拼成一个字节，如“123456”得到0x12、0x34、0x56
        buf2[13] = (byte) (Integer.parseInt(ssTemp.substring(0, 1)) * 16
                + Integer.parseInt(ssTemp.substring(1, 2)));
        buf2[14] = (byte) (Integer.parseInt(ssTemp.substring(2, 3)) * 16
                + Integer.parseInt(ssTemp.substring(3, 4)));
        buf2[15] = (byte) (Integer.parseInt(ssTemp.substring(4, 5)) * 16
                + Integer.parseInt(ssTemp.substring(5, 6)));
        // The coefficient is sent as a thousandth-unit integer rounded to nearest. For example,
        // 1.2345 becomes 1235.
        float cgqxs = constantUtils.getCgqXs() * 1000;
        int icgqxs = (int) (cgqxs + 0.5f);
        bhz = intZhuanBuMa(icgqxs);

        buf2[16] = bhz[0];// 系数
        buf2[17] = bhz[1];
        buf2[18] = 0;// COMMAND
        buf2[19] = 0;
        buf2[20] = 0;// DAT
        int i = 0;
        if (JzOne == 1)
            i = i + 1;

        // WyType 1 adds nothing. Every other type sets bit1.
        if (constantUtils.getWyType() == 1) {
            i = i + 0;// 离心
        } else {
            i = i + 2;// 内抱闸
        }
        if (constantUtils.getWyType() == 4 || constantUtils.getWyType() == 5) {// 有软级启动第二控制的
            i = i + 4;
        }

        if (constantUtils.getCgqlx() == 2) // 是钢丝绳 1 是普通彩曾 2 是钢丝绳
            i = i + 8;

        // Ijo steps through 1, 2, 3, 4, 1 … once per frame, so each of the four values below in
        // bytes 19..20 is sent every fourth frame.
        constantUtils.setIjo(constantUtils.getIjo() + 1);
        if (constantUtils.getIjo() > 4) { // 1到4轮流返回
            constantUtils.setIjo(1);

        }
        // If Ijo matches none of 1..4, bhz still holds the work-time bytes from above and those go
        // into bytes 19..20.
        if (constantUtils.getIjo() == 1) { // 1 是彩屏斜率反回
            i = i + 0x10;
            if (constantUtils.getCgqlx() != 3)
                ibzxx = (int) (constantUtils.getCgqlmd() * 1000 + 0.5f);
            else
                ibzxx = 0;
            bhz = intZhuanBuMa(ibzxx);
        }

        else if (constantUtils.getIjo() == 2) {// 2是初
            // 始值反回
            i = i + 0x20;
            ibzxx = (int) constantUtils.getHziniDat()[constantUtils.getCgqlx()];
            bhz = intZhuanBuMa(ibzxx);
        } else if (constantUtils.getIjo() == 3) {// 3是上届力矩值
            i = i + 0x40;
            ibzxx = ijz_sl;
            bhz = intZhuanBuMa(ibzxx);
        } else if (constantUtils.getIjo() == 4) {// 4 是返下届力矩值
            i = i + 0x80;
            ibzxx = ixz_sl;
            bhz = intZhuanBuMa(ibzxx);
        }
        // COMMAND bits: bit0 JzOne, bit1 WyType is not 1, bit2 WyType is 4 or 5, bit3 Cgqlx is 2,
        // and bits 4..7 one-hot for the Ijo slot. For example, JzOne = 1, WyType = 4, Cgqlx = 2
        // and Ijo = 3 give 1+2+4+8+0x40 = 0x4F.
        buf2[18] = (byte) i;// COMMAND
        buf2[19] = bhz[0]; // 型号
        buf2[20] = bhz[1];

        buf2[21] = 0;
        // This runs after byte 2 is already written, so it changes only YbSpeed, not the frame
        // being built.
        if (((constantUtils.getDqdjzt() & 0xff) != 0xff)
                && ((constantUtils.getDqdjzt() & 0xff) != 0x66)
                && ((constantUtils.getDqdjzt() & 0xff) != 0x55)
                && ((constantUtils.getDqdjzt() & 0xff) != 0xaa)
                && ((constantUtils.getDqdjzt() & 0xff) != 0x0f)) {
            if (((constantUtils.getDqdjzt() & 0xff) != 0x06)
                    && ((constantUtils.getDqdjzt() & 0xff) != 0x05)
                    && ((constantUtils.getDqdjzt() & 0xff) != 0x0a)) {
                constantUtils.setYbSpeed(0); // 停输出
            }
        }

        // Byte 22 is 0x0b for WyType 3 or 5 and 0x1b otherwise.
        if (constantUtils.getWyType() == 3 || constantUtils.getWyType() == 5) {// 是否直线电机控头
            buf2[22] = (byte) 0x0b;
        } else {
            buf2[22] = (byte) 0x1b;
        }

        // Bytes 23..46 hold eight three-byte numbers from Wybhlist entries 0..7 (i = 7 gives bytes
        // 23..25, i = 14 gives 44..46). An entry shorter than six characters or not an integer
        // falls back to "123456".
        for (i = 7; i < 15; i++) {
            ssTemp = constantUtils.getWybhlist()[i - 7];
            if (ssTemp.length() < 6 || !CommonClass.isInteger(ssTemp)) {
                ssTemp = "123456";// 编号没输入
            }
            buf2[3 * i + 2] = (byte) (Integer.parseInt(ssTemp.substring(0, 1)) * 16
                    + Integer.parseInt(ssTemp.substring(1, 2)));
            buf2[3 * i + 3] = (byte) (Integer.parseInt(ssTemp.substring(2, 3)) * 16
                    + Integer.parseInt(ssTemp.substring(3, 4)));
            buf2[3 * i + 4] = (byte) (Integer.parseInt(ssTemp.substring(4, 5)) * 16
                    + Integer.parseInt(ssTemp.substring(5, 6)));
        }
        // Bytes 35..37 are the slot written for Wybhlist entry 4 (i = 11) just above, so when
        // these conditions hold, Lxwybh replaces that entry in the frame.
        if ((constantUtils.getLxwytd() == 1)
                && (constantUtils.getCkqbb() >= 41)
                && (constantUtils.getWyType() == 3 || constantUtils.getWyType() == 5)) {
            // 版本号不小于41时才写入该编号
            ssTemp = constantUtils.getLxwybh();
            if (ssTemp.length() < 6 || !CommonClass.isInteger(ssTemp)) {
                ssTemp = "123456";// 编号没输入
            }
            buf2[35] = (byte) (Integer.parseInt(ssTemp.substring(0, 1)) * 16
                    + Integer.parseInt(ssTemp.substring(1, 2)));
            buf2[36] = (byte) (Integer.parseInt(ssTemp.substring(2, 3)) * 16
                    + Integer.parseInt(ssTemp.substring(3, 4)));
            buf2[37] = (byte) (Integer.parseInt(ssTemp.substring(4, 5)) * 16
                    + Integer.parseInt(ssTemp.substring(5, 6)));
        }
        buf2[47] = 0;

        if (!constantUtils.isProbeginer()) {
            if (constantUtils.isQlbool()) {// 控头可以清力
                buf2[47] = (byte) constantUtils.getWyQingLingByte();
                // Qljs is not reset here. Once it reaches 5, the clear byte is zeroed and Qlbool
                // turns off, ending the clear request.
                constantUtils.setQljs(constantUtils.getQljs() + 1);
                if (constantUtils.getQljs() >= 5) {
                    constantUtils.setWyQingLingByte(0);
                    constantUtils.setQlbool(false);
                }
            }
        }
        if (constantUtils.getHz8XX() == 1) { // 是8XX可编程制动盒
            if ((constantUtils.getHz8XXtd() > 0)
                    && (constantUtils.isProbeginer() || constantUtils.isSZyyType())) { // 在8XX已经启用但是有丟包的盒子不计算这个 8XXtd指是否有丟包的

                float fTempHz = 0;
                int i8XXcgqtd = 0;
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        i8XXcgqtd = i8XXcgqtd + 1;
                    }
                }
                // This guards the divisions below against zero when no channel is enabled. In that
                // case the sums stay 0.
                if (i8XXcgqtd <= 0)
                    i8XXcgqtd = 1;
                // 计算开闸
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        // Each enabled channel gets an equal share of kzhz, scaled by its own
                        // coefficient, plus its own initial value. For example, two channels with
                        // coefficients 2 and 3, initial values 10 and 20, and kzhz 4 give
                        // 4+10+6+20 = 40, then 41.
                        fTempHz = kzhz / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i] + fTempHz
                                + constantUtils.getHz8XXiniDat()[i];
                    }
                }
                ikzhz = (int) fTempHz + 1;
                // 计算松位
                fTempHz = 0;
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        if (constantUtils.getDbYl() == 2 || constantUtils.getDbYl() == 3) {
                            // In DbYl 2 and 3 the lower limit adds no initial values and is
                            // rounded to nearest, not truncated plus 1.
                            fTempHz += (bzxx / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i]);
                        } else
                            fTempHz = bzxx / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i] + fTempHz
                                    + constantUtils.getHz8XXiniDat()[i];
                    }
                }
                if (constantUtils.getDbYl() == 2 || constantUtils.getDbYl() == 3) {
                    ibzxx = (int) (fTempHz + 0.5f);
                } else
                    ibzxx = (int) fTempHz + 1;
                // 计算到点
                fTempHz = 0;
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        fTempHz = ddzhi / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i] + fTempHz
                                + constantUtils.getHz8XXiniDat()[i];
                    }
                }
                iddzhi = (int) fTempHz + 1;
                // 计算紧张
                fTempHz = 0;
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        // The force limits add no initial values and are rounded to nearest.
                        fTempHz += (jz_sl / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i]);
                    }
                }
                ijz_sl = (int) (fTempHz + 0.5f);
                // 计算稀疏
                fTempHz = 0;
                for (i = 0; i < 8; i++) {
                    if (constantUtils.getHz8XXkg()[i] == 1) {
                        fTempHz += (xz_sl / i8XXcgqtd * constantUtils.getHz8XXcgqXs()[i]);
                    }
                }
                ixz_sl = (int) (fTempHz + 0.5f);

                bhz = intZhuanBuMa(ikzhz);
                buf2[4] = bhz[0];// 开闸
                buf2[5] = bhz[1];
                bhz = intZhuanBuMa(ibzxx);

                buf2[6] = bhz[0];// 制定下限
                buf2[7] = bhz[1];

                if (constantUtils.getDbYl() == 2) { // 点煞快
                    if ((int) (kzhz * 100 + 0.5f) == 0) {
                        iddzhi = 0;

                    } else {
                        iddzhi = 1;
                    }
                    buf2[8] = (byte) iddzhi;// 到点煞
                    buf2[9] = (byte) 0;
                } else if (constantUtils.getDbYl() == 3) { // 点煞快
                    if ((int) (kzhz * 100 + 0.5f) == 0) {
                        iddzhi = 0;
                    } else {
                        iddzhi = 1;
                    }
                    int iTemp = 0;
                    if (constantUtils.getIniMaxHz() <= 5000) // 设置的电机最高转速小于等于5000
                        iTemp = 1;
                    else if ((constantUtils.getIniMaxHz() > 5000) // 设置的电机最高转速大于5000小于等于10000
                            && (constantUtils.getIniMaxHz() <= 10000))
                        iTemp = 2;
                    else
                        // 设置的电机最高转速大于10000
                        iTemp = 3;
                    iTemp = iTemp << 4;
                    iddzhi = iddzhi + iTemp;

                    buf2[8] = (byte) iddzhi;// 到点煞
                    buf2[9] = (byte) 0;
                } else {
                    bhz = intZhuanBuMa(iddzhi);
                    buf2[8] = bhz[0];// 到点
                    buf2[9] = bhz[1];
                }

                // Only slots 3 and 4 are recomputed from the per-channel 8XX values. For slots 1
                // and 2, bytes 19..20 keep what was written above.
                if (constantUtils.getIjo() == 3) {
                    bhz = intZhuanBuMa(ijz_sl);
                } else if (constantUtils.getIjo() == 4)// 4 是返下届力矩值
                {
                    bhz = intZhuanBuMa(ixz_sl);
                }
                buf2[19] = bhz[0]; // 型号
                buf2[20] = bhz[1];

            }
            // 返回彩屏系数
            for (i = 24; i < 32; i++) {
                float hz8xxcgqxs = constantUtils.getHz8XXcgqXs()[i - 24] * 1000;
                int ihx8xxcgqxs = (int) (hz8xxcgqxs + 0.5f);
                bhz = intZhuanBuMa(ihx8xxcgqxs);
                buf2[2 * i] = bhz[0];
                buf2[2 * i + 1] = bhz[1];
            }
            // 返回彩屏初始值
            for (i = 32; i < 40; i++) {
                bhz = intZhuanBuMa((int) constantUtils.getHz8XXiniDat()[i - 32]);
                buf2[2 * i] = bhz[0];
                buf2[2 * i + 1] = bhz[1];
            }
            // Byte 80 is written only for Hz8XX 1. Byte 81 is never written and stays 0.
            buf2[80] = (byte) constantUtils.getHz8XXtd();

        }
        // The counter runs 0..2001 and then wraps to 0.
        if (constantUtils.getXinHaoFa() > 2000)
            constantUtils.setXinHaoFa(0);
        else
            constantUtils.setXinHaoFa(constantUtils.getXinHaoFa() + 1);

        // Sending is cleared only after the whole frame is built.
        constantUtils.setSending(false);// 转化完毕可以继续接收

        return buf2;
    }

}
