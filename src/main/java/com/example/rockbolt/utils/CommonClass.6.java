package com.example.rockbolt.utils;

import android.content.Context;
import android.media.AudioManager;
import java.util.ArrayList;

public class CommonClass {
    public static ConstantUtils[] Par = new ConstantUtils[]{new ConstantUtils(), new ConstantUtils(), new ConstantUtils()};

    public static ArrayList<ShuJuFilezhuanhuan> Bjzj_Showjlb() {
        ArrayList<ShuJuFilezhuanhuan> lst_zhuanhuan = new ArrayList<>();
        ArrayList<ShuJuFile> lst_db = Bjzj_Getlst_db();

        if (lst_db.size() > 0) {
            for (int i = 0; i < lst_db.size(); i++) {
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                // The number is the 1-based position in the source list, placeholder rows
                // included.
                sjfzh.setNum(String.valueOf(i + 1));
                ShuJuFile sjft = lst_db.get(i);
                // Fewer decimals as the value grows, so the text stays short: 12345.6 gives
                // "12346", 1234.56 gives "1234.6", and 12.3 gives "12.30".
                if (sjft.getHwy11() >= 10000) {
                    sjfzh.setHz(String.format("%.0f", sjft.getHwy11()));
                } else if (sjft.getHwy11() >= 1000) {
                    sjfzh.setHz(String.format("%.1f", sjft.getHwy11()));
                } else {
                    sjfzh.setHz(String.format("%.2f", sjft.getHwy11()));
                }

                if (sjft.getHwy12() >= 10000) {
                    sjfzh.setYy(String.format("%.0f", sjft.getHwy12()));
                } else if (sjft.getHwy12() >= 1000) {
                    sjfzh.setYy(String.format("%.1f", sjft.getHwy12()));
                } else {
                    sjfzh.setYy(String.format("%.2f", sjft.getHwy12()));
                }

                if (sjft.getHhz() >= 10000) {
                    sjfzh.setTimejg(String.format("%.0f", sjft.getHhz()));
                } else if (sjft.getHhz() >= 1000) {
                    sjfzh.setTimejg(String.format("%.1f", sjft.getHhz()));
                } else {
                    sjfzh.setTimejg(String.format("%.2f", sjft.getHhz()));
                }
                sjfzh.setTime(sjft.getTime());

                // Rows timed "--:--" still produce a row, with every value shown as "--", so the
                // numbering stays continuous.
                if (!sjft.getTime().equals("--:--")) {
                    // A time of "11111" ends the list: this row and every later row are dropped,
                    // and if it is the first row the list ends up empty and gets the nine blank
                    // rows below.
                    if (sjft.getTime().equals("11111")) {
                        break;
                    }

                    String[] wydfsj = new String[8];
                    ArrayList<String> wys = new ArrayList<>();
                    String wydfsjformat = "%.2f";
                    // Par[0] sets the precision of Hwy1 to Hwy4 and their average Hwy9. Types 4
                    // and 5 get three decimals and the rest get two.
                    if (Par[0].getSjwytype() == 4 || Par[0].getSjwytype() == 5) {
                        wydfsjformat = "%.3f";
                    }
                    wydfsj[0] = String.format(wydfsjformat, sjft.getHwy1());
                    wydfsj[1] = String.format(wydfsjformat, sjft.getHwy2());
                    wydfsj[2] = String.format(wydfsjformat, sjft.getHwy3());
                    wydfsj[3] = String.format(wydfsjformat, sjft.getHwy4());

                    // Wylist always holds eight entries, four from the Par[0] channels and then
                    // four from Par[1]. Any channel whose flag is not 1 shows "--".
                    for (int j = 0; j < 4; j++) {
                        if (Par[0].getSjwytd()[j] == 1) {
                            wys.add(wydfsj[j]);
                        } else {
                            wys.add("--");
                        }
                    }

                    // Values of -999 or below mean there is no value.
                    if (sjft.getHwy9() > -999) {
                        sjfzh.setPjwy(String.format(wydfsjformat, sjft.getHwy9()));
                    } else {
                        sjfzh.setPjwy("--");
                    }

                    // The format is reset because Par[1] can use a different type than Par[0].
                    wydfsjformat = "%.2f";
                    if (Par[1].getSjwytype() == 4 || Par[1].getSjwytype() == 5) {
                        wydfsjformat = "%.3f";
                    }
                    wydfsj[0] = String.format(wydfsjformat, sjft.getHwy5());
                    wydfsj[1] = String.format(wydfsjformat, sjft.getHwy6());
                    wydfsj[2] = String.format(wydfsjformat, sjft.getHwy7());
                    wydfsj[3] = String.format(wydfsjformat, sjft.getHwy8());

                    for (int j = 0; j < 4; j++) {
                        if (Par[1].getSjwytd()[j] == 1) {
                            wys.add(wydfsj[j]);
                        } else {
                            wys.add("--");
                        }
                    }
                    if (sjft.getHwy10() > -999) {
                        sjfzh.setSbpjwy(String.format(wydfsjformat, sjft.getHwy10()));
                    } else {
                        sjfzh.setSbpjwy("--");
                    }
                    sjfzh.setWylist(wys);
                } else {
                    // The eight "--" entries keep this row the same width as a filled row.
                    ArrayList<String> wys = new ArrayList<>();

                    for (int j = 0; j < 4; j++) {
                        if (Par[0].getSjwytd()[j] == 1) {
                            wys.add("--");
                        } else {
                            wys.add("--");
                        }
                    }
                    for (int j = 0; j < 4; j++) {
                        if (Par[1].getSjwytd()[j] == 1) {
                            wys.add("--");
                        } else {
                            wys.add("--");
                        }
                    }
                    sjfzh.setWylist(wys);
                    sjfzh.setPjwy("--");
                    sjfzh.setSbpjwy("--");
                }
                lst_zhuanhuan.add(sjfzh);
            }
        }
        // Fill with empty rows when there is nothing to show
        if (lst_zhuanhuan.size() <= 0) {
            // Nine blank rows when there is nothing to show.
            for (int i = 0; i < 9; i++) {
                ShuJuFilezhuanhuan sjfzh = new ShuJuFilezhuanhuan();
                lst_zhuanhuan.add(sjfzh);
            }
            return lst_zhuanhuan;
        } else {
            return lst_zhuanhuan;
        }
    }

    /**
     * Collects Hhz, Hwy9 and Hwy10 for each timed row. Rows timed "--:--" are skipped, and
     * collection stops at the first "11111".
     */
    public static ArrayList<ShuJuFiledbzh> Bjzj_Getlst_qx() {
        ArrayList<ShuJuFile> lst_db = Bjzj_Getlst_db();
        ArrayList<ShuJuFiledbzh> lst_hzb = new ArrayList<>();
        if (lst_db.size() > 0) {
            for (int i = 0; i < lst_db.size(); i++) {
                ShuJuFile sjft = lst_db.get(i);
                ShuJuFiledbzh hzdat = new ShuJuFiledbzh();
                if (!sjft.getTime().equals("--:--")) {
                    if (sjft.getTime().equals("11111")) {
                        return lst_hzb;
                    } else {
                        hzdat.setKzhz(sjft.getHhz());
                        hzdat.setLjwy(sjft.getHwy9());
                        hzdat.setSbljwy(sjft.getHwy10());
                        lst_hzb.add(hzdat);
                    }
                }
            }
            return lst_hzb;
        } else {
            return lst_hzb;
        }
    }

    /**
     * Type 0 plays only when isBooljltsy is set. Type 1 plays only while Mj is 0, so it sounds
     * once until Mj is cleared. Type 2 always plays and leaves Mj alone. BbSound is set even when
     * there is no SoundPool.
     */
    public static void MingJiao(ConstantUtils ctu, int type, Context context) {
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Follows the music volume as a ratio. For example, 5 of 15 gives 0.33.
        float volume = streamVolumeCurrent / streamVolumeMax;
        if (type == 0) {
            if (ctu.isBooljltsy()) {
                ctu.setBbSound(255);
                if (Par[0].getSoundPool() != null) {
                    // Priority 1, no loop, played at 0.7 times normal rate.
                    Par[0].getSoundPool().play(
                            Par[0].getLoadId(), volume, volume, 1, 0, 0.7f);
                }
                Par[0].setMj(1);
            }
        } else if (type == 1) {
            if (ctu.getBjtsy() != 2) {
                ctu.setBbSound(255);
                if (Par[0].getMj() == 0) {
                    if (Par[0].getSoundPool() != null) {
                        Par[0].getSoundPool().play(
                                Par[0].getLoadId(), volume, volume, 1, 0, 0.7f);
                    }
                    Par[0].setMj(1);
                }
            }
        } else if (type == 2) {
            ctu.setBbSound(255);
            if (Par[0].getSoundPool() != null) {
                Par[0].getSoundPool().play(
                        Par[0].getLoadId(), volume, volume, 1, 0, 0.7f);
            }
        }
    }

}
