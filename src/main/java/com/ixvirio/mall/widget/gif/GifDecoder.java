package com.ixvirio.mall.widget.gif;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Decodes a GIF (87a/89a) stream into one full-size bitmap per frame, with each frame's delay. Frames
 * are composed as GIF players do: transparent pixels keep what lies below, and each frame's disposal
 * (keep, clear to transparent, restore the previous picture) applies before the next one.
 */
public class GifDecoder {

	public static final int STATUS_OK = 0;
	public static final int STATUS_FORMAT_ERROR = 1;
	public static final int STATUS_OPEN_ERROR = 2;

	private static final int MAX_STACK_SIZE = 4096;

	/**
	 * Size of the picture; both stay 0 when no frame could be read.
	 */
	public int width;
	public int height;

	private final ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
	private final ArrayList<Integer> delays = new ArrayList<Integer>();
	private InputStream in;
	private int status;
	private int[] globalTable;
	private int[] picture;
	private int[] savedPicture;
	private final byte[] block = new byte[256];
	private int blockSize;

	// Graphic control of the next frame.
	private int dispose;
	private boolean transparency;
	private int transIndex;
	private int delay;
	// The last frame's rectangle and disposal, applied before the next frame.
	private int lastDispose;
	private int lastX, lastY, lastW, lastH;

	private byte[] pixels;
	private short[] prefix;
	private byte[] suffix;
	private byte[] pixelStack;

	/**
	 * Reads the whole stream and closes it. Returns STATUS_OK, or an error status when the stream is
	 * missing, is no GIF or holds no frame.
	 */
	public int read(InputStream is) {
		release();
		status = STATUS_OK;
		width = 0;
		height = 0;
		lastDispose = 0;
		if (is == null) {
			return status = STATUS_OPEN_ERROR;
		}
		in = is instanceof BufferedInputStream ? is : new BufferedInputStream(is);
		if (readHeader()) {
			picture = new int[width * height];
			readContents();
		}
		try {
			is.close();
		} catch (IOException e) {
		}
		in = null;
		if (frames.isEmpty()) {
			status = STATUS_FORMAT_ERROR;
			width = 0;
			height = 0;
		}
		return status;
	}

	public int getFrameCount() {
		return frames.size();
	}

	/**
	 * The composed picture of frame n, or null outside the frames.
	 */
	public Bitmap getFrame(int n) {
		return n >= 0 && n < frames.size() ? frames.get(n) : null;
	}

	/**
	 * Display time of frame n in milliseconds, or -1 outside the frames.
	 */
	public int getDelay(int n) {
		return n >= 0 && n < delays.size() ? delays.get(n) : -1;
	}

	/**
	 * Recycles the frame bitmaps and drops the decoding buffers.
	 */
	public void release() {
		for (Bitmap frame : frames) {
			frame.recycle();
		}
		frames.clear();
		delays.clear();
		picture = null;
		savedPicture = null;
		pixels = null;
	}

	private boolean readHeader() {
		StringBuilder id = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			id.append((char) read());
		}
		if (!id.toString().startsWith("GIF")) {
			status = STATUS_FORMAT_ERROR;
			return false;
		}
		width = readShort();
		height = readShort();
		int packed = read();
		read(); // background colour index
		read(); // pixel aspect ratio
		globalTable = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : null;
		return status == STATUS_OK && width > 0 && height > 0;
	}

	private void readContents() {
		while (status == STATUS_OK) {
			int code = read();
			if (code == 0x2C) {
				readImage();
			} else if (code == 0x21) {
				if (read() == 0xF9) {
					readGraphicControl();
				} else {
					skip();
				}
			} else if (code == 0x3B) {
				return;
			} else if (code != 0) {
				status = STATUS_FORMAT_ERROR;
			}
		}
	}

	private void readGraphicControl() {
		read(); // block size
		int packed = read();
		dispose = (packed & 0x1C) >> 2;
		transparency = (packed & 1) != 0;
		delay = readShort() * 10;
		transIndex = read();
		read(); // block terminator
	}

	private void readImage() {
		int ix = readShort();
		int iy = readShort();
		int iw = readShort();
		int ih = readShort();
		int packed = read();
		boolean interlace = (packed & 0x40) != 0;
		int[] table = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : globalTable;
		if (table == null) {
			status = STATUS_FORMAT_ERROR;
			return;
		}
		decodeImageData(iw * ih);
		skip();
		if (status != STATUS_OK) {
			return;
		}
		composeFrame(table, ix, iy, iw, ih, interlace);
		frames.add(Bitmap.createBitmap(picture, width, height, Bitmap.Config.ARGB_8888));
		// Players show frames of under 20 ms for 100 ms.
		delays.add(delay < 20 ? 100 : delay);
		lastDispose = dispose;
		lastX = ix;
		lastY = iy;
		lastW = iw;
		lastH = ih;
		dispose = 0;
		transparency = false;
		delay = 0;
	}

	/**
	 * Applies the last frame's disposal, then draws this frame's pixels over the picture.
	 */
	private void composeFrame(int[] table, int ix, int iy, int iw, int ih, boolean interlace) {
		if (lastDispose == 2) {
			for (int y = lastY; y < Math.min(lastY + lastH, height); y++) {
				for (int x = lastX; x < Math.min(lastX + lastW, width); x++) {
					picture[y * width + x] = 0;
				}
			}
		} else if (lastDispose == 3 && savedPicture != null) {
			System.arraycopy(savedPicture, 0, picture, 0, picture.length);
		}
		if (dispose == 3) {
			savedPicture = picture.clone();
		}
		// Interlaced rows come in four passes: every 8th from 0, every 8th from 4, every 4th from 2,
		// every 2nd from 1.
		int pass = 1;
		int inc = 8;
		int iline = 0;
		for (int i = 0; i < ih; i++) {
			int line = i;
			if (interlace) {
				if (iline >= ih) {
					pass++;
					iline = pass == 2 ? 4 : pass == 3 ? 2 : 1;
					inc = pass == 2 ? 8 : pass == 3 ? 4 : 2;
				}
				line = iline;
				iline += inc;
			}
			line += iy;
			if (line >= height) {
				continue;
			}
			int dx = line * width + ix;
			int dlim = Math.min(dx + iw, (line + 1) * width);
			for (int sx = i * iw; dx < dlim; dx++, sx++) {
				int index = pixels[sx] & 0xff;
				if ((!transparency || index != transIndex) && index < table.length) {
					picture[dx] = table[index];
				}
			}
		}
	}

	/**
	 * Expands the LZW-coded image data into one colour index a pixel.
	 */
	private void decodeImageData(int npix) {
		if (pixels == null || pixels.length < npix) {
			pixels = new byte[npix];
		}
		if (prefix == null) {
			prefix = new short[MAX_STACK_SIZE];
			suffix = new byte[MAX_STACK_SIZE];
			pixelStack = new byte[MAX_STACK_SIZE + 1];
		}
		int dataSize = read();
		if (dataSize < 0 || dataSize > 11) {
			status = STATUS_FORMAT_ERROR;
			return;
		}
		int clear = 1 << dataSize;
		int endOfInformation = clear + 1;
		int available = clear + 2;
		int oldCode = -1;
		int codeSize = dataSize + 1;
		int codeMask = (1 << codeSize) - 1;
		for (int code = 0; code < clear; code++) {
			prefix[code] = 0;
			suffix[code] = (byte) code;
		}
		int datum = 0;
		int bits = 0;
		int count = 0;
		int first = 0;
		int top = 0;
		int pi = 0;
		int bi = 0;
		for (int i = 0; i < npix;) {
			if (top == 0) {
				if (bits < codeSize) {
					// Needs more bits: take the next byte, reading a new sub-block when this one is used up.
					if (count == 0) {
						count = readBlock();
						if (count <= 0) {
							break;
						}
						bi = 0;
					}
					datum += (block[bi] & 0xff) << bits;
					bits += 8;
					bi++;
					count--;
					continue;
				}
				int code = datum & codeMask;
				datum >>= codeSize;
				bits -= codeSize;
				if (code > available || code == endOfInformation) {
					break;
				}
				if (code == clear) {
					codeSize = dataSize + 1;
					codeMask = (1 << codeSize) - 1;
					available = clear + 2;
					oldCode = -1;
					continue;
				}
				if (oldCode == -1) {
					pixelStack[top++] = suffix[code];
					oldCode = code;
					first = code;
					continue;
				}
				int inCode = code;
				if (code == available) {
					pixelStack[top++] = (byte) first;
					code = oldCode;
				}
				while (code > clear) {
					pixelStack[top++] = suffix[code];
					code = prefix[code];
				}
				first = suffix[code] & 0xff;
				pixelStack[top++] = (byte) first;
				if (available < MAX_STACK_SIZE) {
					prefix[available] = (short) oldCode;
					suffix[available] = (byte) first;
					available++;
					if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
						codeSize++;
						codeMask += available;
					}
				}
				oldCode = inCode;
			}
			top--;
			pixels[pi++] = pixelStack[top];
			i++;
		}
		for (int i = pi; i < npix; i++) {
			pixels[i] = 0;
		}
	}

	private int read() {
		try {
			int b = in.read();
			if (b < 0) {
				status = STATUS_FORMAT_ERROR;
			}
			return b;
		} catch (IOException e) {
			status = STATUS_FORMAT_ERROR;
			return -1;
		}
	}

	private int readShort() {
		return read() | (read() << 8);
	}

	/**
	 * Reads one data sub-block into block and returns its length; 0 ends a run of blocks.
	 */
	private int readBlock() {
		blockSize = read();
		int n = 0;
		try {
			while (n < blockSize) {
				int count = in.read(block, n, blockSize - n);
				if (count < 0) {
					break;
				}
				n += count;
			}
		} catch (IOException e) {
		}
		if (n < blockSize) {
			status = STATUS_FORMAT_ERROR;
		}
		return n;
	}

	private void skip() {
		do {
			readBlock();
		} while (blockSize > 0 && status == STATUS_OK);
	}

	private int[] readColorTable(int ncolors) {
		byte[] c = new byte[3 * ncolors];
		int n = 0;
		try {
			while (n < c.length) {
				int count = in.read(c, n, c.length - n);
				if (count < 0) {
					break;
				}
				n += count;
			}
		} catch (IOException e) {
		}
		if (n < c.length) {
			status = STATUS_FORMAT_ERROR;
			return null;
		}
		int[] table = new int[ncolors];
		for (int i = 0, j = 0; i < ncolors; i++) {
			table[i] = 0xff000000 | (c[j++] & 0xff) << 16 | (c[j++] & 0xff) << 8 | (c[j++] & 0xff);
		}
		return table;
	}
}
