/*
 * Runs key-pair caching, signing and CRC-32 from four threads that start together, and checks that
 * each thread gets the results a single thread would. atOnce runs one task on each pool thread
 * behind a shared barrier and returns the results in submission order.
 */
package org.renmeto.encrypt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.CRC32;

import org.junit.jupiter.api.Test;
import org.renmeto.encrypt.asymmetric.rsa.RsaKeyGenerator;
import org.renmeto.encrypt.basic.crc32.Crc32Utils;
import org.renmeto.encrypt.digitalsignature.SignatureUtils;
import org.renmeto.encrypt.digitalsignature.dsa.DsaKeyGenerator;

/** Calls made from several threads at once; each class runs in a JVM of its own. */
class ConcurrencyTest {

    /**
     * This count is both the pool size and the number of barrier parties; the two must match or
     * await never releases.
     */
    static final int THREADS = 4;

    static <T> List<T> atOnce(Callable<T> task) throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        CyclicBarrier barrier = new CyclicBarrier(THREADS);
        try {
            List<Future<T>> futures = new ArrayList<>();
            for (int i = 0; i < THREADS; i++) {
                // Each task waits at the barrier, so no call starts until all four threads are
                // ready. This makes the calls overlap.
                futures.add(pool.submit(() -> {
                    barrier.await();
                    return task.call();
                }));
            }
            List<T> results = new ArrayList<>();
            for (Future<T> future : futures) {
                // get rethrows any task failure as an ExecutionException, which fails the test.
                results.add(future.get());
            }
            return results;
        } finally {
            pool.shutdown();
        }
    }

    @Test
    void firstKeyPairRequestsGetOnePair() throws Exception {
        for (KeyPair keyPair : atOnce(RsaKeyGenerator::getKeyPair)) {
            // assertSame means each concurrent first call must return the very object a later call
            // returns, so only one pair was ever made.
            assertSame(RsaKeyGenerator.getKeyPair(), keyPair);
        }
        for (KeyPair keyPair : atOnce(DsaKeyGenerator::getKeyPair)) {
            assertSame(DsaKeyGenerator.getKeyPair(), keyPair);
        }
    }

    @Test
    void signaturesAndChecksumsMadeAtOnceStayRight() throws Exception {
        KeyPair rsa = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        KeyPair dsa = KeyPairGenerator.getInstance("DSA").generateKeyPair();
        // Two 64 KiB inputs (1 << 16 = 65536 bytes), one all zeros and one all sevens. Their
        // CRC-32 values are taken up front, each from a fresh java.util.zip.CRC32.
        byte[][] data = {new byte[1 << 16], new byte[1 << 16]};
        Arrays.fill(data[1], (byte) 7);
        long[] checksums = new long[2];
        for (int i = 0; i < 2; i++) {
            CRC32 crc32 = new CRC32();
            crc32.update(data[i]);
            checksums[i] = crc32.getValue();
        }
        for (Integer wrong : atOnce(() -> {
            int count = 0;
            for (int i = 0; i < 200; i++) {
                // Even rounds sign with RSA and odd rounds with DSA, so each thread keeps
                // switching algorithms while the other threads do the same.
                boolean even = i % 2 == 0;
                String algorithm = even ? "SHA256withRSA" : "SHA256withDSA";
                KeyPair keyPair = even ? rsa : dsa;
                String sign = SignatureUtils.sign(algorithm, keyPair.getPrivate(), "contract " + i);
                count += SignatureUtils.verify(algorithm, keyPair.getPublic(), "contract " + i, sign) ? 0 : 1;
            }
            return count;
        })) {
            assertEquals(0, wrong);
        }
        for (Integer wrong : atOnce(() -> {
            int count = 0;
            for (int i = 0; i < 10000; i++) {
                // The inputs alternate, so any state carried over between calls would show up as a
                // wrong checksum.
                count += Crc32Utils.encode(data[i % 2]) == checksums[i % 2] ? 0 : 1;
            }
            return count;
        })) {
            assertEquals(0, wrong);
        }
    }
}
