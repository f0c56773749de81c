package com.example.encrypt;

import org.renmeto.encrypt.asymmetric.rsa.RsaHelper;
import org.renmeto.encrypt.entity.asymmetric.Rsa;
import org.renmeto.encrypt.entity.symmetrical.Aes;
import org.renmeto.encrypt.symmetrical.aes.AesHelper;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;

/**
 * Loads the bound tools.encrypt settings into the helpers, encrypts and decrypts one line with
 * each, prints what comes back, and ends.
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Bean
    CommandLineRunner run(Rsa rsa, Aes aes) {
        return args -> {
            // The one-argument encode and decode use what load last set, so load comes first. A
            // name with no matching group falls back to the top-level settings.
            RsaHelper.load(rsa, "default");
            System.out.println("RSA: " + RsaHelper.decode(RsaHelper.encode("Hello, RSA")));

            // With group-enabled on, "orders" picks the group of that name, whose key and IV
            // replace the top-level ones.
            AesHelper.load(aes, "orders");
            System.out.println("AES (orders): " + AesHelper.decode(AesHelper.encode("Hello, AES")));
        };
    }
}
