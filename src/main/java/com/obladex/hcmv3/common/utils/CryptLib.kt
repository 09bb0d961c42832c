/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and offers hex digest and
 * random hex helpers. encrypt and decrypt both route through encryptDecrypt, which copies the
 * UTF-8 bytes of the caller's key and IV into the instance's fixed 32- and 16-byte buffers,
 * re-initialises the one Cipher and runs it; ciphertext travels as Base64 text. The buffers and
 * Cipher are reused by every call on the instance.
 */
package com.obladex.hcmv3.common.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptLib {
    /**
     * Created once in init and re-initialised at the start of every encrypt or decrypt.
     */
    var _cx: Cipher
    var _key = ByteArray(32) //256 bit key space
    var _iv = ByteArray(16) //128 bit IV
    private fun encryptDecrypt(
        _inputText: String?,
        _encryptionKey: String?,
        _mode: EncryptMode,
        _initVector: String?
    ): String {
        var _out = ""
        // len is how many key bytes get copied: the key's UTF-8 byte count, capped at 32; a
        // 40-byte key uses only its first 32 bytes.
        var len = _encryptionKey!!.toByteArray(charset("UTF-8")).size
        val kLen = _encryptionKey.toByteArray(charset("UTF-8")).size

        if (kLen > _key.size) {
            len = _key.size
        }
        // Same cap for the IV at 16 bytes; a 32-character hex IV contributes only its first 16
        // characters.
        var ivlen = _initVector!!.toByteArray(charset("UTF-8")).size
        val vlen = _initVector.toByteArray(charset("UTF-8")).size
        if (vlen > _iv.size) {
            ivlen = _iv.size
        }
        System.arraycopy(_encryptionKey.toByteArray(charset("UTF-8")), 0, _key, 0, len)
        System.arraycopy(_initVector.toByteArray(charset("UTF-8")), 0, _iv, 0, ivlen)
        val keyNew = SecretKeySpec(_key, "AES")
        val ivSpecNew = IvParameterSpec(_iv)
        if (_mode == EncryptMode.ENCRYPT) {
            _cx.init(Cipher.ENCRYPT_MODE, keyNew, ivSpecNew)
            val results =
                _cx.doFinal(_inputText!!.toByteArray(charset("UTF-8")))
            // Base64.DEFAULT wraps long output and appends a newline, so the returned text
            // contains line breaks.
            _out = Base64.encodeToString(results, Base64.DEFAULT)
        }
        if (_mode == EncryptMode.DECRYPT) {
            _cx.init(Cipher.DECRYPT_MODE, keyNew, ivSpecNew)
            val decodedValue =
                Base64.decode(_inputText!!.toByteArray(), Base64.DEFAULT)
            // doFinal strips the PKCS5 padding; a mismatched key or IV typically fails here with a
            // padding exception, and the result is decoded as UTF-8.
            val decryptedVal = _cx.doFinal(decodedValue)
            _out = String(decryptedVal)
        }
        return _out
    }

    fun encrypt(_plainText: String, _key: String, _iv: String): String {
        return encryptDecrypt(_plainText, _key, EncryptMode.ENCRYPT, _iv)
    }

    fun decrypt(_encryptedText: String, _key: String, _iv: String): String {
        return encryptDecrypt(_encryptedText, _key, EncryptMode.DECRYPT, _iv)
    }

    private enum class EncryptMode {
        ENCRYPT, DECRYPT
    }

    companion object {
        fun md5(inputString: String): String {
            val MD5 = "MD5"
            try {
                // Create MD5 Hash
                val digest = MessageDigest.getInstance(MD5)
                digest.update(inputString.toByteArray())
                val messageDigest = digest.digest()

                // Create Hex String
                val hexString = StringBuilder()
                for (aMessageDigest in messageDigest) {
                    // Masking with 0xFF maps a negative byte into 0..255, and the loop left-pads
                    // to two digits: byte 0x0A gives "a", then "0a".
                    var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                    while (h.length < 2) {
                        h = "0$h"
                    }
                    hexString.append(h)
                }
                return hexString.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            // Reached only if MD5 is unavailable, so callers then get an empty string.
            return ""
        }

        fun SHA256(text: String, length: Int): String {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(text.toByteArray(charset("UTF-8")))
            val resultByteArray = digest.digest()
            val result = StringBuffer()
            for (b in resultByteArray) {
                // %02x renders each byte as two unsigned hex digits (byte -1 becomes "ff"), giving
                // 64 characters for SHA-256.
                result.append(String.format("%02x", b))
            }
            var resultStr: String? = null
            // length trims the hex string: 16 returns the first 16 characters, anything above 64
            // returns all 64, and a negative length makes substring throw.
            resultStr = if (length > result.toString().length) {
                result.toString()
            } else {
                result.toString().substring(0, length)
            }
            return resultStr
        }

        fun generateRandomIV(length: Int): String {
            val ranGen = SecureRandom()
            // 16 random bytes become 32 hex characters, trimmed like SHA256; length 16 yields 16
            // characters, exactly filling the IV buffer when passed to encrypt.
            val aesKey = ByteArray(16)
            ranGen.nextBytes(aesKey)
            val result = StringBuffer()
            for (b in aesKey) {
                result.append(String.format("%02x", b))
            }
            return if (length > result.toString().length) {
                result.toString()
            } else {
                result.toString().substring(0, length)
            }
        }
    }

    init {
        _cx = Cipher.getInstance("AES/CBC/PKCS5Padding")
    }
}
