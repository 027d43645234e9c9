package unnamed;

/**
 * Linearly indexed string pool using two levels of indices
 */
public class StringPool {
	public static final String[] charBlocks = {""};
	public static final String[] indexBlocks = {"",
			""};
	public static final String[] charIndexBlocks = {""};
	
    /**
     * Decode a string
     * @param token the token of the string
     * @return the string
     */
    public static String decode(int token) {
        // each token maps to a 32-bit start offset stored as two chars; the next token's offset marks the end
        int indexOffset1 = token / 4096;
        int indexRemainder1 = token % 4096;
        int indexOffset2 = (token + 1) / 4096;
        int indexRemainder2 = (token + 1) % 4096;
        String indexLayer1Bytes1 = indexBlocks[indexOffset1];
        String indexLayer1Bytes2 = indexBlocks[indexOffset2];
        int indexLayer1Index1 = ((indexLayer1Bytes1.charAt(indexRemainder1 * 2 + 0) & 0xFFFF) | ((indexLayer1Bytes1.charAt(indexRemainder1 * 2 + 1) & 0xFFFF) << 16));
        int indexLayer2Size = ((indexLayer1Bytes2.charAt(indexRemainder2 * 2 + 0) & 0xFFFF) | ((indexLayer1Bytes2.charAt(indexRemainder2 * 2 + 1) & 0xFFFF) << 16)) - indexLayer1Index1;
        char[] billion = new char[indexLayer2Size];
        for (int i = 0; i < billion.length; i++) {
            int position = indexLayer1Index1 + i;
            int blockIndex = position / 8192;
            String block = charIndexBlocks[blockIndex];
            int indexIndex2 = (block.charAt((position % 8192)) & 0xFFFF);
            int blockIndex2 = indexIndex2 / 8192;
            int innerBlockIndex2 = indexIndex2 % 8192;
            char cha = charBlocks[blockIndex2].charAt(innerBlockIndex2);
            billion[i] = cha;
        }
        return new String(billion);
    }
}
