/*
 * Shows the end-of-quiz result screen. It reads the score and quiz title from the starting Intent,
 * then displays the score, the user name from the database, and a pass or fail message with an
 * icon. A save button writes the score into the lesson row chosen by the title. A home button
 * opens Kategori2 and ends this screen. One DBAdapter is shared by onCreate and the save listener,
 * and each opens it before use and closes it after. Key presses are consumed, so the home button
 * is the in-screen way back.
 */
package com.velvanex.kuisislam;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class SoalFinish extends Activity {

    private final Activity activity = this;
    private TextView nilai;
    private TextView status;
    private ImageView img;
    private TextView txtNama;
    /**
     * Final score from the "nilai" extra. It drives both the pass/fail branch and the value passed
     * to updatePelajaran on save.
     */
    private int nilaiakhir;
    /**
     * Quiz title from the "judul" extra. It is used in the status text and as the exact,
     * case-sensitive key that picks the lesson row on save.
     */
    private String judulfinish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        Intent terimasoal = getIntent();
        // If the "nilai" extra is absent, the default of 0 applies, which lands in the fail branch
        // below.
        nilaiakhir = terimasoal.getIntExtra("nilai", 0);
        // The score is converted to text once here because setText on the score label needs a
        // string; passing the raw int would be treated as a resource id.
        final String SDataNilai = String.valueOf(nilaiakhir);


        judulfinish = terimasoal.getStringExtra("judul");
        // A single adapter is created here and captured by the save listener, which is why it is
        // final. Each user of it opens and closes it, rather than keeping it open for the
        // activity's lifetime.
        final DBAdapter db = new DBAdapter(this);



        // This must come before setContentView. Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_soal_finish);


        // Views are looked up only after setContentView, since findViewById searches the inflated
        // layout.
        nilai = findViewById(R.id.nilai);
        nilai.setText(SDataNilai);

        status = findViewById(R.id.statushasil);


        img = findViewById(R.id.imgfinish);

        txtNama = findViewById(R.id.txtNama);

        final Button btnSimpan = findViewById(R.id.btnSimpan);
        final Button btnHome = findViewById(R.id.btnHome);


        // menampilkan data user

        db.open();
        // The database was opened just above. User id 1 is read, and column index 1 of the
        // returned cursor is taken as the name shown in txtNama.
        Cursor user = db.getUser(1);
        String cUser;
        cUser = user.getString(1);
        // The cursor is closed before db.close() so no open cursor outlives the database
        // connection.
        user.close();

        txtNama.setText(cUser);
        db.close();


        // Pass threshold is inclusive. For example, 60 takes this branch and shows the pass text
        // and icon, while 59 goes to the else branch.
        if (nilaiakhir >= 60) {
            // String concatenation inserts the title as given, so a missing "judul" extra would
            // show the text "null" here.
            status.setText("Selamat..!!!! Anda Lulus di " + judulfinish);
            img.setImageResource(R.drawable.emoticon_0x08);


        } else {
            status.setText("Maaf..!!!  Anda gagal di " + judulfinish);


            img.setImageResource(R.drawable.emoticon_0x18);

        }




        // Save handler. Each press opens the database, writes once if the title matches, shows a
        // toast, and closes the database. Pressing again calls updatePelajaran again with the same
        // id and score.
        btnSimpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // menjadikan database bisa di olah : membuka file database

                db.open();

                // Maps each known title to a fixed lesson id from 1 to 37 and passes that same
                // title string along. For example, "Fiqih 2" writes id 6. judulfinish must be
                // non-null here because equals is called on it. Adding a quiz means adding a
                // branch whose string matches the "judul" extra exactly.
                if (judulfinish.equals("Rukun Islam")) {
                    db.updatePelajaran(1, "Rukun Islam", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                } else if (judulfinish.equals("Rukun Iman")) {
                    db.updatePelajaran(2, "Rukun Iman", nilaiakhir);


                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();
                } else if (judulfinish.equals("Sifat Allah dan Rasul")) {
                    db.updatePelajaran(3, "Sifat Allah dan Rasul", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();
                } else if (judulfinish.equals("Aqidah Akhlak")) {
                    db.updatePelajaran(4, "Aqidah Akhlak", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();
                } else if (judulfinish.equals("Fiqih")) {
                    db.updatePelajaran(5, "Fiqih", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();
                } else if (judulfinish.equals("Fiqih 2")) {
                    db.updatePelajaran(6, "Fiqih 2", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();
                } else if (judulfinish.equals("Asmaaul Husna")) {
                    db.updatePelajaran(7, "Asmaaul Husna", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                } else if (judulfinish.equals("Alquran Hadist 2")) {
                    db.updatePelajaran(8, "Alquran Hadist 2", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                } else if (judulfinish.equals("Sejarah")) {
                    db.updatePelajaran(9, "Sejarah", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }else if (judulfinish.equals("Tokoh")) {
                    db.updatePelajaran(10, "Tokoh", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }else if (judulfinish.equals("Alquran Hadist 3")) {
                    db.updatePelajaran(11, "Alquran Hadist 3", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                } else if (judulfinish.equals("Aqidah Akhlak 2")) {
                    db.updatePelajaran(12, "Aqidah Akhlak 2", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                } else if (judulfinish.equals("Fiqih 3")) {
                    db.updatePelajaran(13, "Fiqih 3", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                } else if (judulfinish.equals("Aqidah Akhlak 3")) {
                    db.updatePelajaran(14, "Aqidah Akhlak 3", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Tajwid")) {
                    db.updatePelajaran(15, "Tajwid", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Alquran Hadist")) {
                    db.updatePelajaran(16, "Alquran Hadist", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Sholat")) {
                    db.updatePelajaran(17, "Sholat", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Sholat 2")) {
                    db.updatePelajaran(18, "Sholat 2", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Tajwid 2")) {
                    db.updatePelajaran(19, "Tajwid 2", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Fiqih 4")) {
                    db.updatePelajaran(20, "Fiqih 4", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Sejarah Islam")) {
                    db.updatePelajaran(21, "Sejarah Islam", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Sejarah Islam 2")) {
                    db.updatePelajaran(22, "Sejarah Islam 2", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Sejarah Islam 3")) {
                    db.updatePelajaran(23, "Sejarah Islam 3", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Sejarah Islam 4")) {
                    db.updatePelajaran(24, "Sejarah Islam 4", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Sejarah Islam 5")) {
                    db.updatePelajaran(25, "Sejarah Islam 5", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Rukun Iman 2")) {
                    db.updatePelajaran(26, "Rukun Iman 2", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Pendidikan Islam")) {
                    db.updatePelajaran(27, "Pendidikan Islam", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Pendidikan Islam 2")) {
                    db.updatePelajaran(28, "Pendidikan Islam 2", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Cerdas Cermat")) {
                    db.updatePelajaran(29, "Cerdas Cermat", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Bahasa Arab")) {
                    db.updatePelajaran(30, "Bahasa Arab", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("surat-surat alquran")) {
                    db.updatePelajaran(31, "surat-surat alquran", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("surat-surat alquran 2")) {
                    db.updatePelajaran(32, "surat-surat alquran 2", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("surat-surat alquran 3")) {
                    db.updatePelajaran(33, "surat-surat alquran 3", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Wali Songo")) {
                    db.updatePelajaran(34, "Wali Songo", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Puasa 1")) {
                    db.updatePelajaran(35, "Puasa 1", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Puasa 2")) {
                    db.updatePelajaran(36, "Puasa 2", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                }  else if (judulfinish.equals("Puasa 3")) {
                    db.updatePelajaran(37, "Puasa 3", nilaiakhir);

                    Toast.makeText(getApplicationContext(), "Nilai sudah tersimpan", Toast.LENGTH_SHORT).show();

                } else{
                    // No branch matched, so nothing is written and only an "error" toast appears.
                    // The database is still closed below.
                    Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
                }


                // The close is reached for both matched and unmatched titles, so the connection
                // opened at the start of the click is released either way.
                db.close();

            }
        });


        // Home handler. It starts Kategori2 and then calls finish(), so this result screen is
        // removed and not returned to from Kategori2.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Kategori2.class);
                startActivity(i);
                finish();

            }
        });


    }

    /**
     * Returning true for every key code marks all key-down events as handled, so none reach the
     * default handling. This leaves the home button as the way out of the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // disable semua tombol, termasuk back button
        return true;
    }
}
