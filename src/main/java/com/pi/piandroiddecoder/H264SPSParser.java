/*
 * Parses an H.264 sequence parameter set to recover its coded width, height and frame rate.
 * h264_decode_sps first strips emulation-prevention bytes in place, then walks the syntax with one
 * shared bit cursor, a one-element array advanced by u, Ue and Se. All reads go through readBit,
 * which yields 0 past the end of the data instead of throwing. Results come back through
 * one-element out arrays; false means the NAL type is not 7 or the POC cycle count is out of
 * range.
 */
package com.pi.piandroiddecoder;

public class H264SPSParser {
	private static final String TAG = "H264SPSPaser";

	// reads a signed Exp-Golomb code; the sign follows the parity of the unsigned code
	public int Se(byte[] buffer, int bufferSize, int[] currentBit) {
		int tmp0 = Ue(buffer, bufferSize, currentBit);
		int tmp1 = (int) Math.ceil((double) tmp0/2.0);
		if( tmp0 % 2 == 0 ) {
			tmp1 = -tmp1;
		}
		return tmp1;
	}

	// reads an unsigned Exp-Golomb code
	public int Ue(byte[] buffer, int bufferSize, int[] currentBit) {
		int skipBits = 0;
		while( currentBit[0] < bufferSize * 8 && readBit(buffer, bufferSize, currentBit[0]) == 0 ) {
			skipBits++;
			currentBit[0]++;
		}
		currentBit[0]++;

		int rt = 0;
		for( int i = 0; i < skipBits; i++ ) {
			rt<<= 1;
			if( readBit(buffer, bufferSize, currentBit[0]) !=0 ) rt++;
			currentBit[0]++;
		}

		int result = 0;
		result = (1 << skipBits) -1 + rt;
		return result;
	}

	/**
	 * Removes each 0x03 that follows two zero bytes by shifting the later bytes left one place and
	 * decrementing originalSize[0]. The array keeps its length. For example, 00 00 03 01 becomes
	 * 00 00 01 01 with a size of 3.
	 */
	public void de_emulation_prevention(byte[] buffer, int originalSize[]) {
		int size = Math.min(originalSize[0], buffer.length);
		for (int count = 0; count < size - 2; count++) {
			int val = (buffer[count] == 0 && buffer[count+1] == 0 && buffer[count+2] == 3) ? 0 : 1;
			if( val == 0 ) {
				// shift the rest of the buffer over the 0x03 byte
				for (int i = count + 2; i < size - 1; i++) {
					buffer[i] = buffer[i + 1];
				}
				originalSize[0]--;
			}
		}
	}

	/**
	 * The buffer must begin at the NAL header byte, not at a start code, because the first bits
	 * read are taken as forbidden_zero_bit, nal_ref_idc and the type.
	 */
	public boolean h264_decode_sps(byte[] buffer, int originalSize[], int[] width, int[] height, int[] fps) {
		int[] currentBit = new int[1];
		currentBit[0] = 0;

		// Reset first so fps stays 0 when the SPS carries no timing info.
		fps[0] = 0;
		// remove 0x03 in sps
		this.de_emulation_prevention(buffer, originalSize);

		//forbidden_zero_bit
		this.u(1, buffer, currentBit);
		//nal_ref_idc
		this.u(2, buffer, currentBit);
		//nal unit type
		int nalUnitType = this.u(5, buffer, currentBit);
		// In the H.264 standard, type 7 marks a sequence parameter set; any other type returns
		// false without parsing further.
		if( nalUnitType == 7) {
			int profile_idc = this.u(8, buffer, currentBit);
			// constraint_set0_flag~constraint_set3_flag
			this.u(1, buffer, currentBit);
			this.u(1, buffer, currentBit);
			this.u(1, buffer, currentBit);
			this.u(1, buffer, currentBit);
			//reserved_zero_4bits
			this.u(4, buffer, currentBit);
			//level_idc
			this.u(8, buffer, currentBit);

			int seq_parameter_set_id = this.Ue(buffer, originalSize[0], currentBit);

			// The standard adds chroma format, bit depth and scaling-matrix fields only for these
			// profile values, so they must be consumed to keep the cursor aligned.
			if( profile_idc == 100 || profile_idc == 110 || profile_idc == 122 || profile_idc == 144
					|| profile_idc == 244 || profile_idc == 44 || profile_idc == 83 || profile_idc == 86
					|| profile_idc == 118 || profile_idc == 128 ) {
				int chroma_format_idc = this.Ue(buffer, originalSize[0], currentBit);
				if( chroma_format_idc == 3 )
					this.u(1, buffer, currentBit);
				int bit_depth_luma_minus8 = this.Ue(buffer, originalSize[0], currentBit);
				int bit_depth_chroma_minus8 = this.Ue(buffer, originalSize[0], currentBit);
				int qpprime_y_zero_transform_bypass_flag = this.u(1, buffer, currentBit);
				int seq_scaling_matrix_present_flag = this.u(1, buffer, currentBit);

				int[] seq_scaling_list_present_flag = new int[12];
				if( seq_scaling_matrix_present_flag !=0 ) {
					// Reads 8 list flags, or 12 when chroma_format_idc is 3; the first six lists
					// hold 16 coefficients (4x4), the rest hold 64 (8x8).
					for( int i = 0; i < ((chroma_format_idc != 3) ? 8 : 12); i++ ) {
						seq_scaling_list_present_flag[i] = this.u(1, buffer, currentBit);
						if( seq_scaling_list_present_flag[i] != 0 ) {
							skipScalingList(buffer, originalSize[0], currentBit, i < 6 ? 16 : 64);
						}
					}
				}
			}

			int log2_max_frame_num_minus4 = this.Ue(buffer, originalSize[0], currentBit);
			int pic_order_cnt_type = this.Ue(buffer, originalSize[0], currentBit);
			if( pic_order_cnt_type == 0 ) {
				int log2_max_pic_order_cnt_lsb_minus4 = this.Ue(buffer, originalSize[0], currentBit);
			} else if( pic_order_cnt_type == 1 ) {
				int delta_pic_order_always_zero_flag = this.u(1, buffer, currentBit);
				int offset_for_non_ref_pic = this.Se(buffer, originalSize[0], currentBit);
				int offset_for_top_to_bottom_field = this.Se(buffer, originalSize[0], currentBit);
				int num_ref_frames_in_pic_order_cnt_cycle = this.Ue(buffer, originalSize[0], currentBit);
				// Bounds the count before it sizes the array, so a corrupt value cannot allocate a
				// huge array.
				if( num_ref_frames_in_pic_order_cnt_cycle < 0 || num_ref_frames_in_pic_order_cnt_cycle > 255 ) {
					return false;
				}
				int[] offset_for_ref_frame = new int[num_ref_frames_in_pic_order_cnt_cycle];
				for( int i = 0; i < num_ref_frames_in_pic_order_cnt_cycle; i++ ) {
					offset_for_ref_frame[i] = this.Se(buffer, originalSize[0], currentBit);
				}
			}
			int max_num_ref_frames = this.Ue(buffer, originalSize[0], currentBit);
			int gaps_in_frame_num_value_allowed_flag = this.u(1, buffer, currentBit);
			int pic_width_in_mbs_minus1 = this.Ue(buffer, originalSize[0], currentBit);
			int pic_height_in_map_units_minus1 = this.Ue(buffer, originalSize[0], currentBit);
			// The size is in whole 16-pixel macroblocks, and cropping is never applied. For
			// example, 119 and 67 give 1920x1088 even for a stream cropped to 1080 lines.
			width[0] = (pic_width_in_mbs_minus1+1) * 16;
			height[0] = (pic_height_in_map_units_minus1+1) * 16;
			int frame_mbs_only_flag = this.u(1, buffer, currentBit);
			if( frame_mbs_only_flag == 0 ) {
				int mb_adaptive_frame_field_flag = this.u(1, buffer, currentBit);
				// When the flag is 0, each map unit covers a field pair, so the frame height is
				// twice the map height.
				height[0] *= 2;
			}
			int direct_8x8_inference_flag = this.u(1, buffer, currentBit);
			int frame_cropping_flag = this.u(1, buffer, currentBit);
			if( frame_cropping_flag !=0 ) {
				int frame_crop_left_offset = this.Ue(buffer, originalSize[0], currentBit);
				int frame_crop_right_offset = this.Ue(buffer, originalSize[0], currentBit);
				int frame_crop_top_offset = this.Ue(buffer, originalSize[0], currentBit);
				int frame_crop_bottom_offset = this.Ue(buffer, originalSize[0], currentBit);
			}
			int vui_parameters_present_flag = this.u(1, buffer, currentBit);
			if( vui_parameters_present_flag !=0 ) {
				int aspect_ratio_info_present_flag = this.u(1, buffer, currentBit);
				if( aspect_ratio_info_present_flag !=0 ) {
					// Aspect/Sample Ratio
					int aspect_ratio_idc = this.u(8, buffer, currentBit);

					if (aspect_ratio_idc == 0xFF) {
						// Extended_SAR: the aspect ratio is given by sar_width and sar_height
						int sar_width = this.u(16, buffer, currentBit);
						int sar_height = this.u(16, buffer, currentBit);
					}
				}

				/* Overscan Appropriate Flag */
				int overscan_info_present_flag = this.u(1, buffer, currentBit);
				if(overscan_info_present_flag!=0) {
					int overscan_appropriate_flag = this.u(1, buffer, currentBit);
				}

				/* Video Signal Type */
				int video_signal_type_present_flag = this.u(1, buffer, currentBit);
				if(video_signal_type_present_flag!=0) {
					// Video Format
					int video_format = this.u(3, buffer, currentBit);

					/* Video Full Range Flag */
					int video_full_range_flag = this.u(1, buffer, currentBit);
					int colour_description_present_flag = this.u(1, buffer, currentBit);
					if(colour_description_present_flag!=0) {
						int colour_primaries = this.u(8, buffer, currentBit);
						int transfer_characteristics = this.u(8, buffer, currentBit);
						int matrix_coefficients = this.u(8, buffer, currentBit);
					}
				}

				/* Chroma Location */
				int chroma_location_info_present_flag = this.u(1, buffer, currentBit);
				if(chroma_location_info_present_flag!=0) {
					int chroma_sample_location_type_top_field = this.Ue(buffer, originalSize[0], currentBit);
					int chroma_sample_loc_type_bottom_field = this.Ue(buffer, originalSize[0], currentBit);
				}

				/* Timing Info */
				int timing_info_present_flag = this.u(1, buffer, currentBit);
				if(timing_info_present_flag!=0) {
					int num_units_in_tick = this.u(32, buffer, currentBit);
					int time_scale = this.u(32, buffer, currentBit);
					if (num_units_in_tick != 0) {
						// Integer division; for example, time_scale 60000 over 1001 gives 59,
						// which is halved below to 29.
						fps[0] = time_scale / num_units_in_tick;
					}

					int fixed_frame_rate_flag = this.u(1, buffer, currentBit);
					// Halved in every case, so a time_scale of 60 over 1 tick reports 30. With a
					// zero tick count, fps stays 0.
					fps[0]/=2;
				}
			}
			return true;
		}
		return false;
	}

	// consumes one scaling_list() body
	private void skipScalingList(byte[] buffer, int bufferSize, int[] currentBit, int sizeOfScalingList) {
		int lastScale = 8;
		int nextScale = 8;
		for( int j = 0; j < sizeOfScalingList; j++ ) {
			if( nextScale != 0 ) {
				int delta_scale = Se(buffer, bufferSize, currentBit);
				nextScale = (lastScale + delta_scale + 256) % 256;
			}
			lastScale = (nextScale == 0) ? lastScale : nextScale;
		}
	}

	// reads n bits as an unsigned value
	public int u(int n, byte[] buffer, int[] currentBit) {
		int r = 0;
		int i;
		for( i = 0; i < n; i++ ) {
			r<<= 1;
			if( readBit(buffer, buffer.length, currentBit[0]) != 0 ) r++;
			currentBit[0]++;
		}
		return r;
	}

	/**
	 * Bit 0 is the top bit of byte 0. For example, bitPos 10 reads byte 1 shifted right by 5.
	 * Positions beyond either limit read as 0, so truncated input parses as zeros instead of
	 * throwing.
	 */
	private static int readBit(byte[] buffer, int bufferSize, int bitPos) {
		if (bitPos < 0 || bitPos / 8 >= bufferSize || bitPos / 8 >= buffer.length) {
			return 0;
		}
		return (buffer[bitPos / 8] >> (7 - (bitPos % 8))) & 1;
	}
}
