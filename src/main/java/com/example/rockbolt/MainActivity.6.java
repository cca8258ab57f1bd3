package com.example.rockbolt;

import android.app.Activity;
import android.util.Log;
import com.example.rockbolt.utils.ConstantUtils;
import java.io.IOException;
import java.io.OutputStream;

public class MainActivity extends Activity {

	private ConstantUtils ctu;
	protected OutputStream mOutputStream;

	/**
	 * Builds one command frame from the current ctu state and writes it to mOutputStream: 22 bytes
	 * normally, 72 when getHz8XX() is 1. Several getters are called here with side effects on ctu
	 * (speed, motor state, sound, rotation counter, sending flag).
	 */
	protected void Writes_data() {
		int buf2len = 22;
		if (ctu.getHz8XX() == 1) {
			// extended frame with the per-channel sensor data
			buf2len = 72;
		}
		byte[] buf2 = new byte[buf2len];
		float bzxx = 0;
		float ddzhi = 0;
		float kzhz = 0;
		int ibzxx = 0;
		int iddzhi = 0;
		int ikzhz = 0;
		byte JzOne = 0;

		float jz_sl = 0;
		float xz_sl = 0;
		int ijz_sl = 0;
		int ixz_sl = 0;

		byte[] bhz;
		// Without either mode the value fields stay 0 and only the header, address and tail bytes
		// are filled.
		if (!ctu.isProbeginer() && !ctu.isSZyyType()) {
			buf2[0] = -86;
			buf2[1] = (byte) ctu.getWyByte();
			buf2[2] = 0;
			buf2[3] = 0;
			buf2[4] = 0;
			buf2[5] = 0;
			buf2[6] = 0;
			buf2[7] = 0;
			buf2[8] = 0;
			buf2[9] = 0;
			buf2[10] = 0;
			buf2[11] = 0;
			buf2[12] = 0;
		} else {
			bzxx = ctu.getIniBzLim();
			// In modes 2 and 3 of getDbYl the status is not used to pick values; kzhz is the alarm
			// value, except pStyle 4 from status 5 on, where it is 0.
			if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
				kzhz = ctu.getIniBjHz();
				if (ctu.getpStyle() == 4
						&& ctu.getsTatus() >= 5) {
					kzhz = 0;
				}
				if (ctu.getpStyle() == 3
						|| ctu.getpStyle() == 20) {
					if (ctu.getXunHuanCiShu() == 1) {
						if (ctu.getJiaHeDengJi() == 1) {
							JzOne = 1;
						}
					}
				} else {
					if (ctu.getJiaHeDengJi() == 1) {
						JzOne = 1;
					}
				}
			} else if (ctu.getsTatus() == 1) {
				kzhz = ctu.getIniBjHz();
				if (ctu.getIniMaxHz() <= 5000) {
					ddzhi = ctu.getIniBjHz() - 2 * ctu.getIniBzLim();
				} else if (ctu.getIniMaxHz() > 5000 && ctu.getIniMaxHz() <= 10000) {
					ddzhi = ctu.getIniBjHz() - ctu.getIniBzLim();
				} else {
					ddzhi = ctu.getIniBjHz() - 0.5f * ctu.getIniBzLim();
				}
				bzxx = ctu.getIniBjHz();
				if (ctu.getJiaHeDengJi() == 1) {
					JzOne = 1;
				}
			} else if (ctu.getsTatus() == 3 || ctu.getsTatus() == 2
					|| ctu.getsTatus() == 4) {
				// This reads bzxx while it still holds the limit set above, so it must run before
				// bzxx is overwritten.
				kzhz = ctu.getIniBjHz() - 0.5f * bzxx;
				if (ctu.getIniMaxHz() <= 5000) {
					ddzhi = ctu.getIniBjHz() - 2 * ctu.getIniBzLim();
				} else if (ctu.getIniMaxHz() > 5000 && ctu.getIniMaxHz() <= 10000) {
					ddzhi = ctu.getIniBjHz() - ctu.getIniBzLim();
				} else {
					ddzhi = ctu.getIniBjHz() - 0.5f * ctu.getIniBzLim();
				}
				bzxx = ctu.getIniBjHz() - bzxx;
			} else if (ctu.getsTatus() == 5 && ctu.getDbYl() == 1) {
				if (ctu.getpStyle() == 4) {
					kzhz = bzxx;
					ddzhi = bzxx;
				} else {
					kzhz = ctu.getIniBjHz() + bzxx;
					ddzhi = ctu.getIniBjHz() + bzxx;
					bzxx += ctu.getIniBjHz();
				}
			} else if (ctu.getsTatus() > 5 && ctu.getDbYl() == 1) {
				if (ctu.getpStyle() == 4) {
					kzhz = bzxx;
					ddzhi = bzxx;
				} else {
					kzhz = ctu.getIniBjHz() + bzxx;
					ddzhi = ctu.getIniBjHz() + bzxx;
					bzxx += ctu.getIniBjHz();
				}
			} else if (ctu.getsTatus() == 5 && ctu.getDbYl() == 0) {
				if (ctu.getpStyle() == 4) {
					kzhz = 0;
					ddzhi = kzhz - 4 * ctu.getIniBzLim();
					bzxx = kzhz;
				} else {
					kzhz = ctu.getIniBjHz();
					ddzhi = ctu.getIniBjHz() - 4 * ctu.getIniBzLim();
					bzxx = ctu.getIniBjHz();
				}
			} else if (ctu.getsTatus() > 5 && ctu.getDbYl() == 0) {
				if (ctu.getpStyle() == 4) {
					kzhz = 0 - bzxx;
					ddzhi = 0 - 4 * ctu.getIniBzLim();
					bzxx = 0 - bzxx;
				} else {
					kzhz = ctu.getIniBjHz() - bzxx;
					ddzhi = 0 - 4 * ctu.getIniBzLim();
					bzxx = ctu.getIniBjHz() - bzxx;
				}
			}

			if (ctu.getpStyle() == 0
					|| ctu.getpStyle() == 1
					|| ctu.getpStyle() == 5
					|| ctu.getpStyle() == 2
					|| ctu.getpStyle() == 7) {
				if (ctu.isJzzdy()) {
					jz_sl = ctu.getJz_sl();
					xz_sl = ctu.getXz_sl();
				} else {
					jz_sl = ctu.getIniDjHz();
					xz_sl = ctu.getIniDjHz() * 2;
				}

			} else if (ctu.getpStyle() == 4) {
				jz_sl = ctu.getIniBjHz();
				xz_sl = ctu.getIniBjHz();
			} else if (ctu.getpStyle() == 3
					|| ctu.getpStyle() == 6) {
				jz_sl = ctu.getJz_sl();
				xz_sl = ctu.getXz_sl();
			} else {
				jz_sl = ctu.getJz_sl();
				xz_sl = ctu.getXz_sl();
			}

			if (ctu.isSZyyType()) {
				kzhz = ctu.getSZyy();
				if (ctu.getDbYl() != 2 && ctu.getDbYl() != 3) {
					bzxx = ctu.getSZyy();
				}
				ddzhi = ctu.getSZyy();
				jz_sl = ctu.getSZyy();
				xz_sl = ctu.getSZyy();
			}

			// Scaling is applied after every value is chosen, so it covers all five. An area of 0
			// or less is first written back as 1.
			if (ctu.getpStyle() == 0) {
				if (ctu.getfAria() <= 0) {
					ctu.setfAria(1);
				}
				kzhz *= ctu.getfAria();
				ddzhi *= ctu.getfAria();
				bzxx *= ctu.getfAria();
				jz_sl *= ctu.getfAria();
				xz_sl *= ctu.getfAria();
			} else if (ctu.getpStyle() == 20) {
				if (ctu.getBj_ybmj() <= 0) {
					ctu.setBj_ybmj(2000);
				}

				kzhz = (ctu.getBj_ybmj() * kzhz) / 10;
				ddzhi = (ctu.getBj_ybmj() * ddzhi) / 10;
				bzxx = (ctu.getBj_ybmj() * bzxx) / 10;
				jz_sl = (ctu.getBj_ybmj() * jz_sl) / 10;
				xz_sl = (ctu.getBj_ybmj() * xz_sl) / 10;

			} else if (ctu.getpStyle() > 20 && ctu.getpStyle() <= 26) {
				// This checks getBj_ybmj but sets getBj_jqmj, so the default of 2500 is written
				// only when getBj_ybmj is 0 or less.
				if (ctu.getBj_ybmj() <= 0) {
					ctu.setBj_jqmj(2500);
				}

				kzhz = (ctu.getBj_jqmj() * kzhz) / 10;
				ddzhi = (ctu.getBj_jqmj() * ddzhi) / 10;
				bzxx = (ctu.getBj_jqmj() * bzxx) / 10;
				jz_sl = (ctu.getBj_jqmj() * jz_sl) / 10;
				xz_sl = (ctu.getBj_jqmj() * xz_sl) / 10;
			}

			if (ctu.getCgqlx() != 3) {
				if (ctu.getYljsfs() != 1 && ctu.getYljsfs() != 2) {
					if (ctu.getYljsfs() == 3) {
						// linear calibration, scaled by the sensor length and density
						float fhz = ctu.getHgb() * kzhz + ctu.getHga();
						// The float divides by cgqlc / (1200 * cgqlmd). A cgqlmd of 0 gives an
						// infinite divisor and pushes fhz to 0.
						fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
						if (ctu.getCgqlx() == 2) {
							fhz += 800;
						}

						// The raw count is the channel's initial value plus the scaled value plus
						// 1. The index getCgqlx() must be inside getHziniDat(). The upper and
						// lower limits are rounded to nearest instead.
						ikzhz = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

						// In pressure modes 2 and 3 the tolerance is sent as a bare difference
						// with no offset and no initial value, so it is rounded rather than
						// shifted.
						if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
							fhz = bzxx * ctu.getHgb();
							fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
							ibzxx = (int) (0.5f + fhz);
						} else {
							fhz = ctu.getHgb() * bzxx + ctu.getHga();
							fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
							if (ctu.getCgqlx() == 2) {
								fhz += 800;
							}

							ibzxx = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;
						}

						fhz = ctu.getHgb() * ddzhi + ctu.getHga();
						fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
						if (ctu.getCgqlx() == 2) {
							fhz += 800;
						}

						iddzhi = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

						fhz = ctu.getHgb() * jz_sl + ctu.getHga();
						fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
						ijz_sl = (int) (0.5f + fhz);

						fhz = ctu.getHgb() * xz_sl + ctu.getHga();
						fhz /= ctu.getCgqlc() / (1200 * ctu.getCgqlmd());
						ixz_sl = (int) (0.5f + fhz);
					}
				} else {
					float fhz = ctu.getCgqXs() * kzhz;
					if (ctu.getCgqlx() == 2) {
						fhz += 800;
					}

					ikzhz = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

					fhz = ctu.getCgqXs() * bzxx;
					if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
						ibzxx = (int) (0.5f + fhz);
					} else {
						if (ctu.getCgqlx() == 2) {
							fhz += 800;
						}

						ibzxx = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;
					}

					fhz = ctu.getCgqXs() * ddzhi;
					if (ctu.getCgqlx() == 2) {
						fhz += 800;
					}

					iddzhi = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

					fhz = ctu.getCgqXs() * jz_sl;
					ijz_sl = (int) (0.5f + fhz);

					fhz = ctu.getCgqXs() * xz_sl;
					ixz_sl = (int) (0.5f + fhz);
				}
			} else {
				float fhz = kzhz * ctu.getCgqXs();
				ikzhz = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

				fhz = bzxx * ctu.getCgqXs();

				if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
					ibzxx = (int) (0.5f + fhz);
				} else {
					ibzxx = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;
				}

				fhz = ctu.getCgqXs() * ddzhi;
				iddzhi = (int) (ctu.getHziniDat()[ctu.getCgqlx()] + fhz) + 1;

				fhz = ctu.getCgqXs() * jz_sl;
				ijz_sl = (int) (0.5f + fhz);

				fhz = ctu.getCgqXs() * xz_sl;
				ixz_sl = (int) (0.5f + fhz);
			}

			bhz = intZhuanBuMa(ikzhz);
			buf2[4] = bhz[0];
			buf2[5] = bhz[1];

			bhz = intZhuanBuMa(ibzxx);
			buf2[6] = bhz[0];
			buf2[7] = bhz[1];

			// In mode 2 bytes 8-9 carry only a flag: 1 when kzhz rounded to hundredths is not 0.
			// Mode 3 also puts the range class (1-3) in the high nibble; for example range 8000
			// and a nonzero value give 0x21.
			if (ctu.getDbYl() == 2) {
				int iddzhi_high = 0;
				int iddzhi_low = 0;
				if (((int) (kzhz * 100 + 0.5f)) == 0) {
					iddzhi_low = 0;
				}
				else {
					iddzhi_low = 1;
				}
				iddzhi = iddzhi_high + iddzhi_low;
				buf2[8] = (byte) iddzhi;
				buf2[9] = 0;
			}
			else if (ctu.getDbYl() == 3) {
				int iddzhi_high = 0;
				int iddzhi_low = 0;
				if (((int) (kzhz * 100 + 0.5f)) == 0) {
					iddzhi_low = 0;
				}
				else {
					iddzhi_low = 1;
				}
				if (ctu.getIniMaxHz() <= 5000) {
					iddzhi_high = 1;
				} else if (ctu.getIniMaxHz() > 5000 && ctu.getIniMaxHz() <= 10000) {
					iddzhi_high = 2;
				} else {
					iddzhi_high = 3;
				}
				iddzhi_high <<= 4;
				iddzhi = iddzhi_high + iddzhi_low;
				buf2[8] = (byte) iddzhi;
				buf2[9] = 0;
			}
			else {
				bhz = intZhuanBuMa(iddzhi);
				buf2[8] = bhz[0];
				buf2[9] = bhz[1];
			}

			// The header is written last so it is set however the values were chosen.
			buf2[0] = -86;
			buf2[1] = (byte) ctu.getWyByte();

			// The speed starts at 10, and every stop condition below forces it to 0. Byte 2 is
			// then cleared to match.
			ctu.setYbSpeed(10);

			if (ctu.getsToppType() != 0) {
				ctu.setYbSpeed(0);
			}

			if (ctu.getiBuZai() < 5 || ctu.isWyGZtingzhi() || ctu.isZjdl_low_tingzhi()
					|| ctu.isHzGZtingzhi()) {
				ctu.setYbSpeed(0);
			}

			// A weighing fault stops output, unless the multi-channel frame is on with at least
			// one channel.
			if (ctu.getHzState() != 0
					&& (!((ctu.getHz8XX() == 1) && (ctu.getHz8XXtd() > 0)))) {
				ctu.setYbSpeed(0);
			}

			if (ctu.isProbeginer()) {
				if (ctu.isZanTing() || ctu.isZanTingzd()) {
					ctu.setYbSpeed(0);
				}

				if (ctu.getsTatus() == 0) {
					ctu.setYbSpeed(0);
				}

				if (ctu.getsTatus() == 4 && ctu.getDbYl() != 2 && ctu.getDbYl() != 3) {
					ctu.setYbSpeed(0);
				}

				if (ctu.getIniBjHz() <= 0 && ctu.getYljsfs() == 3) {
					if (ctu.getTempHZ() <= 0 || ctu.getTempYY() <= 0.05f) {
						ctu.setYbSpeed(0);
					}
				}
				if (ctu.getIniBjHz() <= 0 && ctu.getsTatus() > 4 && ctu.getDbYl() == 0) {
					ctu.setYbSpeed(0);
				}
			}
			buf2[2] = (byte) ctu.getQdzdkz();

			if (ctu.getYbSpeed() == 0) {
				buf2[2] = 0;
				ctu.setDqdjzt((byte) 0);
			}

			if ((ctu.getXthz() & 0x00FF) == 1) {
				buf2[2] = 0;
				ctu.setDqdjzt((byte) 0);
			}

			// The sound request is sent once and then cleared, so it is not repeated in the next
			// frame.
			buf2[3] = (byte) ctu.getBbSound();
			ctu.setBbSound(0);
		}

		// These override commands come after the stop checks, so they win over any speed of 0 set
		// above.
		if (ctu.isSdjy()) {
			buf2[2] = -1;
			ctu.setYbSpeed(255);
			ctu.setDqdjzt((byte) -1);
		}

		if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
			if (ctu.isCxyb()) {
				buf2[2] = 34;
				ctu.setYbSpeed(255);
				ctu.setDqdjzt((byte) -1);
			}
			if (ctu.isSdxy()) {
				buf2[2] = 102;
				ctu.setYbSpeed(255);
				ctu.setDqdjzt((byte) -1);
			}
		}

		bhz = intZhuanBuMa(ctu.getWokTime());
		buf2[10] = bhz[0];
		buf2[11] = bhz[1];

		// high nibble: state, low nibble: mode
		byte bytetoint = 0;
		if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
			if (ctu.getsTatus() == 5) {
				bytetoint = 0;
			} else if (ctu.getsTatus() == 1) {
				bytetoint = (byte) 0xF0;
			} else if (ctu.getsTatus() == 2
					|| ctu.getsTatus() == 3
					|| ctu.getsTatus() == 4
					|| ctu.getsTatus() == 0) {
				bytetoint = (byte) 0x50;
			} else if (ctu.getsTatus() > 5) {
				bytetoint = (byte) 0xA0;
				if (ctu.isQyztjcbz()) {
					bytetoint = (byte) 0xB0;
				}
			} else if (ctu.isSZyyType()) {
				bytetoint = (byte) 0xF0;
			}
		} else {
			if (ctu.getsTatus() > 4) {
				bytetoint = 0;
			} else if (ctu.getsTatus() < 4) {
				bytetoint = (byte) 0xF0;
			}
		}

		if (ctu.getDbYl() == 0) {
			bytetoint += 0x0F;
		} else if (ctu.getDbYl() == 2) {
			bytetoint += 0x05;
		} else if (ctu.getDbYl() == 3) {
			bytetoint += 0x06;
		} else {
			bytetoint += 0x00;
		}
		buf2[12] = (byte) bytetoint;

		// six-digit drive box number packed as BCD
		String ssTemp = ctu.getQdBH();
		if (ssTemp.length() < 6) {
			ssTemp = "123456";
		}
		buf2[13] = (byte) ((Integer.parseInt(ssTemp.substring(0, 1))) * 16 + Integer.parseInt(ssTemp.substring(1, 2)));
		buf2[14] = (byte) ((Integer.parseInt(ssTemp.substring(2, 3))) * 16 + Integer.parseInt(ssTemp.substring(3, 4)));
		buf2[15] = (byte) ((Integer.parseInt(ssTemp.substring(4, 5))) * 16 + Integer.parseInt(ssTemp.substring(5, 6)));

		// The coefficient is sent in thousandths, rounded; for example 1.2345 gives 1235.
		float fxs = ctu.getCgqXs() * 1000;

		int itemp = (int) (0.5f + fxs);

		bhz = intZhuanBuMa(itemp);
		buf2[16] = bhz[0];
		buf2[17] = bhz[1];

		buf2[18] = 0;
		buf2[19] = 0;
		buf2[20] = 0;

		byte bytjiaoyan = 0;
		// flag bits; the high nibble marks which value goes in bytes 19-20 (rotates 1..4)
		int buf9 = 0;
		if (JzOne == 1) {
			buf9 = 1;
		}
		if (ctu.getWyType() != 1) {
			buf9 = buf9 + 0x02;
		}
		if ((ctu.getWyType() == 4) || (ctu.getWyType() == 5)) {
			buf9 = buf9 + 0x04;
		}
		if (ctu.getCgqlx() == 2) {
			buf9 = buf9 + 0x08;
		}
		// Each call moves the counter 1,2,3,4,1,..., so bytes 19-20 carry a different value per
		// frame and a receiver needs four frames to see all of them.
		ctu.setIjo(ctu.getIjo() + 1);

		if (ctu.getIjo() > 4) {
			ctu.setIjo(1);
		}
		if (ctu.getIjo() == 1) {
			buf9 += 0x10;
			if (ctu.getCgqlx() != 3) {
				bhz = intZhuanBuMa ((int)(ctu.getCgqlmd() * 1000 + 0.5f));
			} else {
				bhz = intZhuanBuMa (0);
			}
		} else if (ctu.getIjo() == 2) {
			buf9 += 0x20;
			bhz = intZhuanBuMa ((int)(ctu.getHziniDat()[ctu.getCgqlx()]));
		} else if (ctu.getIjo() == 3) {
			buf9 += 0x40;
			bhz = intZhuanBuMa (ijz_sl);
		} else if (ctu.getIjo() == 4) {
			buf9 += 0x80;
			bhz = intZhuanBuMa (ixz_sl);
		}
		buf2[18] = (byte) buf9;
		buf2[19] = bhz[0];
		buf2[20] = bhz[1];

		// checksum: sum of bytes 0..20 modulo 256
		for (int i = 0; i < 21; i++) {
			bytjiaoyan += buf2[i];
		}
		bytjiaoyan = (byte) (bytjiaoyan & 0x00FF);
		buf2[21] = bytjiaoyan;

		// Any motor state outside the listed codes forces the speed to 0 after the frame is
		// already built, so this only affects ctu state, not the bytes sent now.
		if ((ctu.getDqdjzt() & 0xFF) != 255 && (ctu.getDqdjzt() & 0xFF) != 102 && (ctu.getDqdjzt() & 0xFF) != 85
				&& (ctu.getDqdjzt() & 0xFF) != 170 && (ctu.getDqdjzt() & 0xFF) != 15 && (ctu.getDqdjzt() & 0xFF) != 6
				&& (ctu.getDqdjzt() & 0xFF) != 5 && (ctu.getDqdjzt() & 0xFF) != 10) {
			ctu.setYbSpeed(0);
		}

		if (ctu.getHz8XX() == 1 && buf2.length >= 72) {
			buf2[0] = 85;
			if (ctu.getHz8XXtd() > 0 && (ctu.isProbeginer() || ctu.isSZyyType())) {
				float fhz = 0;
				int ks = 0;
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						ks = ks + 1;
					}
				}
				// With no channel switched on, ks is set to 1 to avoid dividing by zero; the sums
				// then stay 0 and ikzhz becomes 1.
				if (ks <= 0) {
					ks = 1;
				}
				// each enabled channel takes an equal share of the value
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						fhz = fhz + (kzhz / ks) * ctu.getHz8XXcgqXs()[i] + ctu.getHz8XXiniDat()[i];
					}
				}
				ikzhz = (int) fhz + 1;

				fhz = 0;
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
							fhz = fhz + (bzxx / ks) * ctu.getHz8XXcgqXs()[i];
						} else {
							fhz = fhz + (bzxx / ks) * ctu.getHz8XXcgqXs()[i] + ctu.getHz8XXiniDat()[i];
						}
					}
				}

				if (ctu.getDbYl() == 2 || ctu.getDbYl() == 3) {
					ibzxx = (int) (0.5f + fhz);
				} else {
					ibzxx = (int) fhz + 1;
				}

				fhz = 0;
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						fhz = fhz + (ddzhi / ks) * ctu.getHz8XXcgqXs()[i] + ctu.getHz8XXiniDat()[i];
					}
				}
				iddzhi = (int) fhz + 1;

				fhz = 0;
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						fhz = fhz + (jz_sl / ks) * ctu.getHz8XXcgqXs()[i];
					}
				}
				ijz_sl = (int) (0.5f + fhz);

				fhz = 0;
				for (int i = 0; i < 8; i++) {
					if (ctu.getHz8XXkg()[i] == 1) {
						fhz = fhz + (xz_sl / ks) * ctu.getHz8XXcgqXs()[i];
					}
				}
				ixz_sl = (int) (0.5f + fhz);

				bhz = intZhuanBuMa(ikzhz);
				buf2[4] = bhz[0];
				buf2[5] = bhz[1];

				bhz = intZhuanBuMa(ibzxx);
				buf2[6] = bhz[0];
				buf2[7] = bhz[1];

				if (ctu.getDbYl() == 2) {
					int iddzhi_high = 0;
					int iddzhi_low = 0;
					if (((int) (kzhz * 100 + 0.5f)) == 0) {
						iddzhi_low = 0;
					}
					else {
						iddzhi_low = 1;
					}
					iddzhi = iddzhi_high + iddzhi_low;
					buf2[8] = (byte) iddzhi;
					buf2[9] = 0;
				}
				else if (ctu.getDbYl() == 3) {
					int iddzhi_high = 0;
					int iddzhi_low = 0;
					if (((int) (kzhz * 100 + 0.5f)) == 0) {
						iddzhi_low = 0;
					}
					else {
						iddzhi_low = 1;
					}
					if (ctu.getIniMaxHz() <= 5000) {
						iddzhi_high = 1;
					} else if (ctu.getIniMaxHz() > 5000 && ctu.getIniMaxHz() <= 10000) {
						iddzhi_high = 2;
					} else {
						iddzhi_high = 3;
					}
					iddzhi_high <<= 4;
					iddzhi = iddzhi_high + iddzhi_low;
					buf2[8] = (byte) iddzhi;
					buf2[9] = 0;
				}
				else {
					bhz = intZhuanBuMa(iddzhi);
					buf2[8] = bhz[0];
					buf2[9] = bhz[1];
				}

				// The rotation counter was already advanced above; only slots 3 and 4 carry values
				// recomputed from the channels, so slots 1 and 2 keep the earlier bytes.
				if (ctu.getIjo() == 3) {
					bhz = intZhuanBuMa(ijz_sl);
				} else if (ctu.getIjo() == 4) {
					bhz = intZhuanBuMa(ixz_sl);
				}

				buf2[19] = bhz[0];
				buf2[20] = bhz[1];
			}
			// The extended frame recomputes byte 21 with unsigned addition, because bytes 0 and
			// 4-9 and 19-20 may have changed above.
			int jy1 = 0;
			for (int i = 0; i < 21; i++) {
				jy1 += buf2[i] & 0x00FF;
			}
			if (jy1 >= 256) {
				jy1 = jy1 % 256;
			}
			buf2[21] = (byte) jy1;

			// bytes 22-37: per-channel sensor coefficients
			for (int i = 11; i < 19; i++) {
				int inx = i - 11;
				fxs = ctu.getHz8XXcgqXs()[inx] * 1000;

				itemp = (int) (0.5f + fxs);

				bhz = intZhuanBuMa(itemp);
				buf2[i * 2] = bhz[0];
				buf2[i * 2 + 1] = bhz[1];
			}

			// bytes 38-53: per-channel initial values
			for (int i = 19; i < 27; i++) {
				int inx = i - 19;

				bhz = intZhuanBuMa((int) (ctu.getHz8XXiniDat()[inx]));
				buf2[i * 2] = bhz[0];
				buf2[i * 2 + 1] = bhz[1];
			}

			// Bytes 54-69 are always 0.
			for (int i = 27; i < 35; i++) {
				buf2[i * 2] = 0;
				buf2[i * 2 + 1] = 0;
			}

			buf2[70] = (byte) ctu.getHz8XXtd();

			// checksum of the extended part
			jy1 = 0;
			for (int i = 22; i < 71; i++) {
				jy1 += buf2[i] & 0x00FF;
			}
			if (jy1 >= 256) {
				jy1 = jy1 % 256;
			}
			buf2[71] = (byte) jy1;

		}

		// in this mode the first 22 bytes are sent encrypted
		if (ctu.getYcinfo().getYqms().equals("jswx")) {
			byte[] buffertemp = Write_Jiami(buf2, 22);
			if (buffertemp != null) {
				if(buffertemp.length>=22)
					for (int i=0;i<22;i++){
						buf2[i] = buffertemp[i];
					}
			}
		}

		// Even if the write fails, the sending flag is cleared. The send counter starts over after
		// 2000.
		try {
			mOutputStream.write(buf2);
			if (ctu.getXinHaoFa() > 2000) {
				ctu.setXinHaoFa (0);
			} else {
				ctu.setXinHaoFa (ctu.getXinHaoFa() + 1);
			}
			String strtemp1 = "";
			for (int ii = 0; ii < buf2.length; ii++) {
				strtemp1 += String.format("%02X", buf2[ii]&0xFF) + " ";
			}
			Log.d("fasong", "\u53d1\u9001->" +buf2.length + "\u5b57\u8282\uff1a"+ strtemp1);
		} catch (IOException e) {
			e.printStackTrace();
		}

		ctu.setSending(false);
	}

}
