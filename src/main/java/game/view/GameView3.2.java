package game.view;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import game.util.MathUtil;

/**
 * Game surface that holds the level state: the player, scenery sprites, one list per object kind,
 * and the key, tool and counter fields. carregarJogoSalvo overwrites this state from the default
 * SharedPreferences. It only fills objects that already exist, so the player, terra, both
 * mountains, every button and every list must be built before it runs.
 */
public class GameView3 extends SurfaceView implements SurfaceHolder.Callback {
    public Player player;
    public long tempoFrame;
    public Sprite terra;
    public ButtonGeral buttonMachado;
    public ButtonGeral buttonTronco;
    public ButtonGeral buttonPicareta;
    public ButtonGeral buttonPedra;
    public ButtonMusica buttonMusica;
    public Sprite montanhaEsquerda;
    public Sprite montanhaDireita;
    /**
     * Starts true. Nothing shown here reads it, so its meaning comes from the code that does.
     */
    public boolean domina = true;
    /**
     * Read only by the "777" restore. When false, that restore leaves the player's life and the
     * guardaVida field as they are instead of taking the saved values.
     */
    public boolean keepLife = true;
    public Paint black = new Paint();
    public Paint red = new Paint();
    /**
     * Starts at 1, the same fallback carregarJogoSalvo uses when no music preference is stored, so
     * a first run and a fresh install agree.
     */
    public int musica = 1;
    /**
     * Holds ColorBar objects, but its saved entries use the "Lq" prefix, e.g. "posXLq0". Keep this
     * pairing in mind when adding keys: liqList uses "Li", which is easy to confuse with this
     * list's name.
     */
    public List<ColorBar> liList = new ArrayList<>();
    /**
     * Sprites restored by index from "Ls" keys, including width, pid and the do-not-draw flag.
     * Their order must match the order the save was written in.
     */
    public List<Sprite> lsList = new ArrayList<>();
    /**
     * Enemies restored by index from "Ini" keys. Index i in the list must be the same object that
     * was index i when saving.
     */
    public List<Enemy> iniList = new ArrayList<>();
    /**
     * NPCs restored by index from "Npc" keys, with the same ordering rule as the other lists.
     */
    public List<Npc> npcList = new ArrayList<>();
    /**
     * Item objects saved under the "Li" prefix, e.g. "vivoLi1". The name is close to liList, which
     * holds ColorBar and uses "Lq".
     */
    public List<Item> liqList = new ArrayList<>();
    public List<Long> listaTempoFrame = new ArrayList<>();
    /**
     * Restored by index from "Ch" keys. Only position, Ori, alive state and gravity are read for
     * these; no start or end coordinates.
     */
    public List<Item> chList = new ArrayList<>();
    /**
     * Collectibles under "Co" keys. Beyond position they also carry width, height, pid, type and
     * the consumed, collected and produced flags.
     */
    public List<AnimatedSprite2> coList = new ArrayList<>();
    /**
     * Also AnimatedSprite2, restored with exactly the same steps as coList but under "Cd" keys. A
     * field added to one loop has to be added to the other.
     */
    public List<AnimatedSprite2> mmList = new ArrayList<>();
    /**
     * Keys still to gather before the level is complete. It starts at 3, but a loaded save without
     * a stored count sets it to 0, not 3.
     */
    public int keySoma = 3;
    /**
     * Keys already gathered. It is 0 until a save supplies a value.
     */
    public int chaveBox = 0;
    /**
     * Taken from the system display metrics, meaning the whole display rather than this view's
     * measured size. carregarJogoSalvo reads it again, so a rotation since construction is picked
     * up there.
     */
    public int larguraTela = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * Stays 0 until carregarJogoSalvo runs. Every size derived from it (blockHeight, scrollStep,
     * the player scale) is meaningless before that call.
     */
    public int alturaTela;
    /**
     * Float holding an integer result: alturaTela / 64 is divided as ints before assignment, so
     * the fraction is always dropped.
     */
    public float scrollStep;
    /**
     * Set to larguraTela / 64 on load, e.g. 1080 gives 16.
     */
    public int blockSize;
    public boolean jumping;
    public boolean bloqueiaPulo;
    public boolean jaPegueiSentido;
    public boolean sentidoDireita;
    public int contadorDesbloqueiaPulo;
    public int contRecupera;
    public int contadorPulo;
    /**
     * Mirrors the player's guardaVida. Both are read from the same key in the regular restore.
     */
    public int guardaVida;
    public int contAvanca;
    /**
     * Set to larguraTela / 32 on load, e.g. 1080 gives 33 (33.75 truncated).
     */
    public int blockWidth;
    /**
     * Must be set before carregarJogoSalvo. A save is restored only when its stored level equals
     * this value, and the value 777 switches to the separate "777" key set.
     */
    public int faseJogo;
    public boolean keyBlue;
    public boolean keyGreen;
    public boolean keyRed;
    public boolean keyYellow;
    /**
     * With pedrinhaPicada, woodBox and stoneBox, this is restored from the save and is false or 0
     * when the key is missing.
     */
    public boolean axePicado;
    public boolean pedrinhaPicada;
    public int woodBox;
    public int stoneBox;
    /**
     * Set to alturaTela / 32 on load, e.g. 2400 gives 75.
     */
    public int blockHeight;
    /**
     * Scales with screen width against a 1536-pixel reference, e.g. 12.0 at 1536 wide and 8.4375
     * at 1080.
     */
    public float aceleracao;
    /**
     * Reset to aceleracao on every load, so it scales with width the same way.
     */
    public float incrementoXIni;
    /**
     * Recomputed from the player's size on load rather than read from the save.
     */
    public int jumpInterval;
    /**
     * Scenery offset. Like every stored position, it is taken as saved on an identical display and
     * rescaled on any other.
     */
    public int deslocamentoX;
    public int deslocamentoY;
    public boolean fimFase;
    public boolean inicio;
    public int contadorFerida;
    public long tempoFimFase;
    public long novoTempo;
    public int comprimidoX;
    public int comprimidoY;
    public boolean arrebenta;
    public boolean debugar;
    public boolean repetindo;

    /**
     * Restores the music choice, screen-derived sizes and, when a matching save exists, the full
     * level state from the default SharedPreferences. Level 777 has its own key set (every key
     * suffixed "777"), so the regular save and the 777 save never overwrite each other. A save is
     * applied only when "jogoSalvo" (or "jogoSalvo777") is 1 and the stored level equals faseJogo.
     * Otherwise only the music and sizes change and all objects keep their freshly built state.
     * Every missing key falls back to a default (0, false, 0f or the object's current value), so a
     * partial save loads without error but leaves those fields at the defaults. Stored positions
     * are taken verbatim only when the saved width and height both equal the current display. If
     * either differs, the values are rescaled through MathUtil against the saved dimensions.
     */
    public void carregarJogoSalvo() {
        // Preferencia atual do usuario
        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Inicializa a música conforme a opção selecionada
        int preferenciaMusica = preferencias.getInt("preferenciaMusica", 1);
        // Runs whether or not a save exists, so the music setting is applied even on a new game.
        // The button and the field take the same value so the icon and the playing state agree.
        buttonMusica.setMusica(preferenciaMusica);
        // buttonMusica above is dereferenced before any save check, so it must be non-null on
        // every call.
        musica = preferenciaMusica;

        //Calcula dimensoes da tela
        larguraTela = (Resources.getSystem().getDisplayMetrics().widthPixels);
        // Both screen sides are read again on every call, not only when a save is found, so a new
        // level also gets sizes for the current display.
        alturaTela = (Resources.getSystem().getDisplayMetrics().heightPixels);
        // Integer division truncates: 1080 wide gives 16, and 1440 wide gives 22 (22.5).
        blockSize = larguraTela / 64;
        blockWidth = larguraTela / 32;
        // Height-based, unlike blockWidth, so on a 1080x2400 portrait screen cells come out 33
        // wide and 75 high.
        blockHeight = alturaTela / 32;
        // The division happens on ints before the float assignment, so 2400 high gives 37.0 rather
        // than 37.5.
        scrollStep = alturaTela / 64;
        int cada = alturaTela / 256;
        int incCos = alturaTela / 2;
        // The 1536f literal makes this a float division. With an int divisor, any width below 1536
        // would give 0 and stop all acceleration. Example: 1080 gives 12 * 0.703125 = 8.4375.
        aceleracao = 12 * (larguraTela / 1536f);
        // Starts equal to the acceleration, so the enemy step stays proportional to screen width.
        incrementoXIni = aceleracao;

        // Both branches restore the same kinds of state. Apart from the "777" suffix, they differ
        // only in how life is handled (keepLife) and in how terra and the mountains are rescaled.
        if (faseJogo != 777) {

            // Pega o status do jogo salvo: 0 - sem jogo salvo; 1 - jogo salvo
            int jogoSalvo = preferencias.getInt("jogoSalvo", 0);

            // Pega a fase na qual o jogo foi salvo
            int faseAtual = preferencias.getInt("jogoLevel", 0);

            // Descobre a resolução do dispositivo do usuário no momento do save
            int larguraDevice = preferencias.getInt("width", 0);
            // Resolution stored with the save, 0 when absent. Every stored position below is
            // compared against these pairs to decide whether it must be rescaled.
            int alturaDevice = preferencias.getInt("height", 0);

            // Descobrindo a resolução do dispositivo do usuário no momento do load
            int larguraHandle = (Resources.getSystem().getDisplayMetrics().widthPixels);
            // Read from the same system metrics as larguraTela and alturaTela, so within one call
            // these always equal them.
            int alturaHandle = (Resources.getSystem().getDisplayMetrics().heightPixels);

            // A missing "jogoSalvo" reads as 0, which counts as no save. A save from a different
            // level is also ignored, and everything below is skipped.
            if (jogoSalvo == 1 && faseAtual == faseJogo) {

                // O jogador está em um pulo?
                jumping = preferencias.getBoolean("pulo", false);

                // Está bloqueada a possibilidade de pular?
                bloqueiaPulo = preferencias.getBoolean("bloqueiaPulo", false);

                // O jogador já pegou o sentido?
                jaPegueiSentido = preferencias.getBoolean("jaPegueiSentido", false);

                // O jogador está virado para direita?
                sentidoDireita = preferencias.getBoolean("sentDireita", false);

                // Contador para desbloquear a ação de pular
                contadorDesbloqueiaPulo = preferencias.getInt("contadorDesbloqueiaPulo", 0);

                // Contador de recuperação
                contRecupera = preferencias.getInt("contRecupera", 0);

                // Contador do pulo
                contadorPulo = preferencias.getInt("contadorPulo", 0);

                // Vida em formato inteiro
                guardaVida = preferencias.getInt("guardaVida", 0);

                // Contador de avanço
                contAvanca = preferencias.getInt("contAvanca", 0);

                // Já pegou a chave azul?
                keyBlue = preferencias.getBoolean("possuiAzul", false);

                // Já pegou a chave vermelha?
                keyRed = preferencias.getBoolean("possuiVermelho", false);

                // Já pegou a chave amarela?
                keyYellow = preferencias.getBoolean("possuiAmarelo", false);

                // Já pegou a chave verde?
                keyGreen = preferencias.getBoolean("possuiVerde", false);

                // Aplicando dados do jogador
                player.setSentidoDireita(preferencias.getBoolean("sentidoDireita", false));// Sentido para o qual o jogador está virado
                // The player's facing just above comes from "sentidoDireita", while the
                // sentidoDireita field was read from "sentDireita". These are two separate entries
                // and can disagree. Life falls back to 0 when the key is missing.
                player.setVida(preferencias.getInt("vida", 0));// Vida
                // Read from the same key as the guardaVida field above, so the field and the
                // player's copy start equal.
                player.setGuardaVida(preferencias.getInt("guardaVida", 0));// Vida em formato inteiro

                // Quantidade de chaves que o jogador ainda tem que reunir para completar o level
                keySoma = preferencias.getInt("numerodeChaves", 0);

                //Quantidade de chaves que o jogador já pegou
                chaveBox = preferencias.getInt("numerodeChavesColetadas", 0);

                // keySoma just above falls back to 0 when missing, not to the field's initial 3.
                // jumpInterval is computed before the player's scale is reset below, so it uses
                // whatever size the player has at this point.
                jumpInterval = MathUtil.scaleToInt(player.getTamanho(), 3f, 4f);

                // Atualiza o deslocamento do cenário, conforme a resolução
                deslocamentoX = (larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("deslocamento", 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt("deslocamento", 0), larguraTela, preferencias.getInt("deslocamento", 0)) / larguraDevice);
                // Both offsets are restored verbatim only when width and height both match the
                // save. If either side differs, both axes go through MathUtil.scale, are divided
                // by the saved size of that axis, and are truncated to int. A save taken on a
                // 1080x2400 display and loaded on 1080x2340 therefore rescales X too, even though
                // the width is the same.
                deslocamentoY = (larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("deslocamentoY", 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt("deslocamentoY", 0), alturaTela, preferencias.getInt("deslocamentoY", 0)) / alturaDevice);

                // Atualiza as coordenadas do player armazenadas, conforme à resolução
                player.setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("posX", 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt("posX", 0), larguraTela, preferencias.getInt("posX", 0)) / larguraDevice));
                // The player's X just above and Y here follow the same verbatim-or-rescale rule as
                // the offsets.
                player.setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("posY", 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt("posY", 0), preferencias.getInt("posY", 0), alturaTela) / alturaDevice));

                // Atualiza o valor da altura naquele momento do save, conforme a resolução
                player.setGuardaAltura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("guardaAltura", 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt("guardaAltura", 0), alturaTela, preferencias.getInt("guardaAltura", 0), alturaDevice, alturaDevice)));

                // Redefine a escala do jogador de acordo com a resolução atual
                if (alturaHandle < larguraHandle) {
                    // Landscape: the width is the longer side, e.g. 2400 / 256f = 9.375. The scale
                    // is reset on every load, whether or not the resolution changed.
                    player.setEscala(larguraHandle / 256f);
                } else {
                    // Portrait, and the square case where the sides are equal, lands here. For
                    // 1080x2400 this gives 2400 / 256f = 9.375, so the scale follows the longer
                    // side whichever way the device is held.
                    player.setEscala(alturaHandle / 256f);
                }

                // Recuperando a gravidade da save
                player.setGravidade(preferencias.getFloat("gravidade", player.getGravidade()));

                // Recuperando o tipo de resistência da save
                player.setTipoResistencia(preferencias.getInt("guardaTipoResistencia", player.getTipoResistencia()));

                // Atualiza as coordenadas da terra armazenadas, conforme à resolução
                terra.setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("posXTerra", 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt("posXTerra", 0), preferencias.getInt("posXTerra", 0), larguraTela) / larguraDevice));
                // terra's X just above and Y here follow the same verbatim-or-rescale rule. The
                // player's gravity and resistance type above use the player's current values as
                // fallback, so a save without them leaves the player unchanged.
                terra.setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("posYTerra", 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt("posYTerra", 0), preferencias.getInt("posYTerra", 0), alturaTela) / alturaDevice));

                // Atualiza o valor da original terra armazenada, conforme à resolução
                if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                    // Ori values are written only when the resolution changed. On an exact match,
                    // "posXOriTerra" and "posYOriTerra" are never read and terra keeps the Ori it
                    // was built with.
                    terra.setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt("posXOriTerra", 0), larguraTela, preferencias.getInt("posXOriTerra", 0), larguraDevice, larguraDevice)));
                    // Height counterpart, rescaled against the saved height.
                    terra.setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt("posYOriTerra", 0), alturaTela, preferencias.getInt("posYOriTerra", 0), alturaDevice, alturaDevice)));
                }

                // Guardando a gravidade da save
                terra.setGravidade(preferencias.getFloat("grTerra", 0f));


                //Carregando as montanhas da save atual

                // Atualiza as coordenadas da montanhaEsquerda armazenadas, conforme à resolução
                montanhaEsquerda.setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("posXMontanhaEsquerda", 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt("posXMontanhaEsquerda", 0), preferencias.getInt("posXMontanhaEsquerda", 0), larguraTela) / larguraDevice));
                // Same rule as terra. terra's gravity just above falls back to 0f when missing,
                // unlike the player's, which keeps its current value.
                montanhaEsquerda.setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("posYMontanhaEsquerda", 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt("posYMontanhaEsquerda", 0), preferencias.getInt("posYMontanhaEsquerda", 0), alturaTela) / alturaDevice));

                // Atualiza o valor da original montanhaEsquerda armazenadas, conforme à resolução
                if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                    // As for terra, Ori is touched only when the resolution changed.
                    montanhaEsquerda.setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt("posXOriMontanhaEsquerda", 0), larguraTela, preferencias.getInt("posXOriMontanhaEsquerda", 0), larguraDevice, larguraDevice)));
                    montanhaEsquerda.setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt("posYOriMontanhaEsquerda", 0), alturaTela, preferencias.getInt("posYOriMontanhaEsquerda", 0), alturaDevice, alturaDevice)));
                }

                // Carrega a gravidade da save
                montanhaEsquerda.setGravidade(preferencias.getFloat("grMontanhaEsquerda", 0f));

                // Atualiza as coordenadas da montanhaDireita armazenadas, conforme à resolução
                montanhaDireita.setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("posXMontanhaDireita", 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt("posXMontanhaDireita", 0), preferencias.getInt("posXMontanhaDireita", 0), larguraTela) / larguraDevice));
                // Same rule as the left mountain. The left mountain's gravity above also falls
                // back to 0f.
                montanhaDireita.setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("posYMontanhaDireita", 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt("posYMontanhaDireita", 0), preferencias.getInt("posYMontanhaDireita", 0), alturaTela) / alturaDevice));

                // Atualiza o valor da original montanhaDireita armazenadas, conforme à resolução
                if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                    // Ori only when the resolution changed.
                    montanhaDireita.setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt("posXOriMontanhaDireita", 0), larguraTela, preferencias.getInt("posXOriMontanhaDireita", 0), larguraDevice, larguraDevice)));
                    montanhaDireita.setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt("posYOriMontanhaDireita", 0), alturaTela, preferencias.getInt("posYOriMontanhaDireita", 0), alturaDevice, alturaDevice)));
                }

                // Carrega a gravidade da save
                montanhaDireita.setGravidade(preferencias.getFloat("grMontanhaDireita", 0f));

                // Walks only the enemies already in iniList. Saved entries beyond its size are
                // ignored, and list entries with no saved keys get position 0 and gravity 0f.
                // Enemies are the only kind whose alive lookup passes false as the last argument
                // of getIndexedBoolean. The NPC, boss, liquid and item loops pass true.
                for (int i = 0; i < iniList.size(); i++) {
                    // The prefix is passed without the index. getIndexedBoolean receives i
                    // separately.
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoIni"), preferencias, false)) {
                        // setMorto and setVivo are always set as opposites, so after loading the
                        // two flags never disagree.
                        iniList.get(i).setMorto(false);

                        iniList.get(i).setVivo(true);
                    } else {
                        // Not alive in the save: marked dead as well as not alive.
                        iniList.get(i).setMorto(true);

                        iniList.get(i).setVivo(false);
                    }

                    // "Restaura" as coordenadas atuais do inimigo, ajustando ou não para a resolução atual
                    iniList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIni").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXIni").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIni").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Keys are the prefix followed by the index, e.g. "posXIni" + 2 = "posXIni2".
                    // X just above and Y here follow the verbatim-or-rescale rule.
                    iniList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIni").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYIni").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIni").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada inicial do inimigo, conforme à resolução
                    iniList.get(i).setPosXInicial((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIniInicial").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXIniInicial").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIniInicial").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    // Start coordinates use MathUtil.scaleRatio with the saved size, and the
                    // result is not divided again as the current position is.
                    iniList.get(i).setPosYInicial((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIniInicial").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYIniInicial").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIniInicial").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada final do inimigo, conforme à resolução
                    iniList.get(i).setPosXFinal((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIniFinal").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXIniFinal").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIniFinal").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    // End coordinates use the same scaleRatio form as the start coordinates.
                    iniList.get(i).setPosYFinal((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIniFinal").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYIniFinal").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIniFinal").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada original do inimigo, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed, as for terra.
                        iniList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriIni").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriIni").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        iniList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriIni").append(String.valueOf(i)).toString(), 0), alturaTela, preferencias.getInt(new StringBuilder().append("posYOriIni").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    iniList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grIni").append(String.valueOf(i)).toString(), 0f));
                }

                // Same index-ordering requirement as the enemy loop. Only vivo is set here; no
                // morto flag is restored for NPCs.
                for (int i = 0; i < npcList.size(); i++) {
                    // true as the last argument, unlike the enemy lookup.
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoNpc"), preferencias, true)) {
                        npcList.get(i).setVivo(true);
                    } else {
                        npcList.get(i).setVivo(false);
                    }

                    // "Restaura" as coordenadas atuais do npc, ajustando ou não para a resolução atual
                    npcList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpc").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXNpc").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpc").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule, with keys such as "posXNpc0".
                    npcList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpc").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYNpc").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpc").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada inicial do npc, conforme à resolução
                    npcList.get(i).setPosXInicial((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpcInicial").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXNpcInicial").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpcInicial").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    // Start coordinates use scaleRatio without a further division, as for enemies.
                    npcList.get(i).setPosYInicial((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpcInicial").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYNpcInicial").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpcInicial").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada final do npc, conforme à resolução
                    npcList.get(i).setPosXFinal((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpcFinal").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXNpcFinal").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpcFinal").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    // End coordinates use the same scaleRatio form.
                    npcList.get(i).setPosYFinal((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpcFinal").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYNpcFinal").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpcFinal").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada original do npc, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed.
                        npcList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriNpc").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriNpc").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        npcList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriNpc").append(String.valueOf(i)).toString(), 0), alturaTela, preferencias.getInt(new StringBuilder().append("posYOriNpc").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    npcList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grNpc").append(String.valueOf(i)).toString(), 0f));
                }

                // Keys use "Ch". Unlike enemies and NPCs, no start or end coordinates are stored
                // or read for this list.
                for (int i = 0; i < chList.size(); i++) {
                    // true as the last argument, like NPCs.
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoCh"), preferencias, true)) {
                        chList.get(i).setVivo(true);
                    } else {
                        chList.get(i).setVivo(false);
                    }

                    // "Restaura" as coordenadas atuais do chefe, ajustando ou não para a resolução atual
                    chList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCh").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXCh").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCh").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule, e.g. "posYCh1".
                    chList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCh").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYCh").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCh").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada original do chefe, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed.
                        chList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCh").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCh").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        chList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriCh").append(String.valueOf(i)).toString(), 0), alturaTela, preferencias.getInt(new StringBuilder().append("posYOriCh").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    chList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grCh").append(String.valueOf(i)).toString(), 0f));
                }

                // ColorBar objects under "Lq" keys, e.g. "posXLq0". Restored like the boss list:
                // alive state, position, Ori and gravity.
                for (int i = 0; i < liList.size(); i++) {
                    // true as the last argument.
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoLq"), preferencias, true)) {
                        liList.get(i).setVivo(true);
                    } else {
                        liList.get(i).setVivo(false);
                    }

                    // "Restaura" as coordenadas atuais do líquido, ajustando ou não para a resolução atual
                    liList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLq").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXLq").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLq").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    liList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLq").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYLq").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLq").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada original do líquido, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed.
                        liList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriLq").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriLq").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        liList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriLq").append(String.valueOf(i)).toString(), 0), alturaTela, preferencias.getInt(new StringBuilder().append("posYOriLq").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    liList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grLq").append(String.valueOf(i)).toString(), 0f));
                }

                // Item objects under "Li" keys, e.g. "vivoLi1". The steps match the liquid loop
                // above.
                for (int i = 0; i < liqList.size(); i++) {
                    // true as the last argument.
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoLi"), preferencias, true)) {
                        liqList.get(i).setVivo(true);
                    } else {
                        liqList.get(i).setVivo(false);
                    }

                    // "Restaura" as coordenadas atuais do item, ajustando ou não para a resolução atual
                    liqList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLi").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXLi").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLi").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    liqList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLi").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYLi").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLi").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada original do item, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed.
                        liqList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriLi").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriLi").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        liqList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriLi").append(String.valueOf(i)).toString(), 0), alturaTela, preferencias.getInt(new StringBuilder().append("posYOriLi").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    liqList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grLi").append(String.valueOf(i)).toString(), 0f));
                }

                // Here vivo comes from a plain getBoolean on "vivoLs" + i with fallback false, and
                // naoDesenha falls back to true. A sprite with no saved entry therefore ends up
                // not alive and not drawn. pid falls back to 0 and gravity to 0f.
                for (int i = 0; i < lsList.size(); i++) {
                    // "Restaura" as coordenadas atuais do sprite, ajustando ou não para a resolução atual
                    lsList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLs").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXLs").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLs").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    lsList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLs").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYLs").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLs").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada original do sprite, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed.
                        lsList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriLs").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXOriLs").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                        lsList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriLs").append(String.valueOf(i)).toString(), 0), alturaTela, preferencias.getInt(new StringBuilder().append("posYOriLs").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // Width is rescaled against the screen width only. No height is restored for
                    // these sprites.
                    lsList.get(i).setLargura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraLs").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("larguraLs").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("larguraLs").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));

                    // Define se o sprite está vivo
                    lsList.get(i).setVivo(preferencias.getBoolean(new StringBuilder().append("vivoLs").append(String.valueOf(i)).toString(), false));

                    // Atualiza o pid do sprite
                    lsList.get(i).setPid(preferencias.getInt(new StringBuilder().append("pidLs").append(String.valueOf(i)).toString(), 0));

                    // Define se o sprite não deve ser desenhado
                    lsList.get(i).setNaoDesenha(preferencias.getBoolean(new StringBuilder().append("nDesenhaLs").append(String.valueOf(i)).toString(), true));

                    // Carrega a gravidade da save
                    lsList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grLs").append(String.valueOf(i)).toString(), 0f));
                }

                // Recupera as ferramentas coletadas pelo player
                axePicado = preferencias.getBoolean("possuiMachado", false);
                // This flag and the axe flag just above fall back to false, so without a save
                // entry the tool counts as not owned.
                pedrinhaPicada = preferencias.getBoolean("possuiPicareta", false);
                // Counters fall back to 0.
                woodBox = preferencias.getInt("numerodeTroncosColetados", 0);
                stoneBox = preferencias.getInt("numerodePedrasColetadas", 0);
                // Button states fall back to 0. They are read independently of the ownership flags
                // and counters above, and nothing here derives one from the other.
                buttonTronco.setEstado(preferencias.getInt("botaoTronco", 0));
                buttonMachado.setEstado(preferencias.getInt("botaoMachado", 0));
                buttonPicareta.setEstado(preferencias.getInt("botaoPicareta", 0));
                buttonPedra.setEstado(preferencias.getInt("botaoPedra", 0));


                // Besides position, width and height are restored: width against the screen width
                // and height against the screen height. vivo falls back to true, while consumed,
                // collected and produced fall back to false, and type and pid to 0.
                for (int i = 0; i < coList.size(); i++) {
                    // "Restaura" as coordenadas atuais do item recolhível, ajustando ou não para a resolução atual
                    coList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCo").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXCo").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCo").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    coList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCo").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYCo").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCo").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));
                    // Width takes the scaleRatio form with the saved width and no further
                    // division.
                    coList.get(i).setLargura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraCo").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("larguraCo").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("larguraCo").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    // Height takes the scaleRatio form against the saved height.
                    coList.get(i).setAltura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("alturaCo").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("alturaCo").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("alturaCo").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    // Ori only when the resolution changed.
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        coList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCo").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCo").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        coList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriCo").append(String.valueOf(i)).toString(), 0), alturaTela, preferencias.getInt(new StringBuilder().append("posYOriCo").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    //Define se o collectible está vivo
                    coList.get(i).setVivo(preferencias.getBoolean(new StringBuilder().append("vivoCo").append(String.valueOf(i)).toString(), true));

                    //Atualizando o pid para o collectible
                    coList.get(i).setPid(preferencias.getInt(new StringBuilder().append("pidCo").append(String.valueOf(i)).toString(), 0));

                    //Definindo se o collectible já foi consumido
                    coList.get(i).setConsumiu(preferencias.getBoolean(new StringBuilder().append("consumiuCo").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já foi recolhido
                    coList.get(i).setRecolhido(preferencias.getBoolean(new StringBuilder().append("recolhidoCo").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já produziu
                    coList.get(i).setProduziu(preferencias.getBoolean(new StringBuilder().append("produziuCo").append(String.valueOf(i)).toString(), false));

                    //Definindo o tipo do collectible
                    coList.get(i).setTipo(preferencias.getInt(new StringBuilder().append("tipoCo").append(String.valueOf(i)).toString(), 0));

                    // Carrega a gravidade da save
                    coList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grCo").append(String.valueOf(i)).toString(), 0f));
                }

                // Same steps and fallbacks as the coList loop, under "Cd" keys, e.g. "larguraCd0".
                for (int i = 0; i < mmList.size(); i++) {
                    // "Restaura" as coordenadas atuais do item recolhível, ajustando ou não para a resolução atual
                    mmList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCd").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXCd").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCd").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    mmList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCd").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYCd").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCd").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));
                    // Width and, on the next line, height are rescaled per axis as in coList.
                    mmList.get(i).setLargura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraCd").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("larguraCd").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("larguraCd").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    mmList.get(i).setAltura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("alturaCd").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("alturaCd").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("alturaCd").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    // Ori only when the resolution changed.
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        mmList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCd").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCd").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        mmList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriCd").append(String.valueOf(i)).toString(), 0), alturaTela, preferencias.getInt(new StringBuilder().append("posYOriCd").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    //Define se o collectible está vivo
                    mmList.get(i).setVivo(preferencias.getBoolean(new StringBuilder().append("vivoCd").append(String.valueOf(i)).toString(), true));

                    //Atualizando o pid para o collectible
                    mmList.get(i).setPid(preferencias.getInt(new StringBuilder().append("pidCd").append(String.valueOf(i)).toString(), 0));

                    //Definindo se o collectible já foi consumido
                    mmList.get(i).setConsumiu(preferencias.getBoolean(new StringBuilder().append("consumiuCd").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já foi recolhido
                    mmList.get(i).setRecolhido(preferencias.getBoolean(new StringBuilder().append("recolhidoCd").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já produziu
                    mmList.get(i).setProduziu(preferencias.getBoolean(new StringBuilder().append("produziuCd").append(String.valueOf(i)).toString(), false));

                    //Definindo o tipo do collectible
                    mmList.get(i).setTipo(preferencias.getInt(new StringBuilder().append("tipoCd").append(String.valueOf(i)).toString(), 0));

                    // Carrega a gravidade da save
                    mmList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grCd").append(String.valueOf(i)).toString(), 0f));
                }
            }
        } else {
            // Pega o status do jogo salvo: 0 - sem jogo salvo; 1 - jogo salvo
            int jogoSalvo = preferencias.getInt("jogoSalvo777", 0);

            // Pega a fase na qual o jogo foi salvo
            int faseAtual = preferencias.getInt("jogoLevel777", 0);

            // Descobre a resolução do dispositivo do usuário no momento do save
            int larguraDevice = preferencias.getInt("width777", 0);
            // The 777 save keeps its own stored resolution, so it is rescaled against the display
            // it was written on, independently of the regular save.
            int alturaDevice = preferencias.getInt("height777", 0);

            // Descobrindo a resolução do dispositivo do usuário no momento do load
            int larguraHandle = (Resources.getSystem().getDisplayMetrics().widthPixels);
            // Same system metrics as larguraTela and alturaTela, so these equal them within this
            // call.
            int alturaHandle = (Resources.getSystem().getDisplayMetrics().heightPixels);

            // Same test as the regular branch on the "777" keys: a missing "jogoSalvo777" reads as
            // 0, and the stored level must equal faseJogo, which is 777 here.
            if (jogoSalvo == 1 && faseAtual == faseJogo) {

                // O jogador está em um pulo?
                jumping = preferencias.getBoolean("pulo777", false);

                // Está bloqueada a possibilidade de pular?
                bloqueiaPulo = preferencias.getBoolean("bloqueiaPulo777", false);

                // O jogador já pegou o sentido?
                jaPegueiSentido = preferencias.getBoolean("jaPegueiSentido777", false);

                // O jogador está virado para direita?
                sentidoDireita = preferencias.getBoolean("sentDireita777", false);

                // Contador para desbloquear a ação de pular
                contadorDesbloqueiaPulo = preferencias.getInt("contadorDesbloqueiaPulo777", 0);

                // Contador de recuperação
                contRecupera = preferencias.getInt("contRecupera777", 0);

                // Contador do pulo
                contadorPulo = preferencias.getInt("contadorPulo777", 0);

                // Contador de avanço
                contAvanca = preferencias.getInt("contAvanca777", 0);

                // Já pegou a chave azul?
                keyBlue = preferencias.getBoolean("possuiAzul777", false);

                // Já pegou a chave vermelha?
                keyRed = preferencias.getBoolean("possuiVermelho777", false);

                // Já pegou a chave amarela?
                keyYellow = preferencias.getBoolean("possuiAmarelo777", false);

                // Já pegou a chave verde?
                keyGreen = preferencias.getBoolean("possuiVerde777", false);

                // Aplicando dados do jogador
                player.setSentidoDireita(preferencias.getBoolean("sentidoDireita777", false));// Sentido para o qual o jogador está virado

                // Life is restored only when keepLife is true. Otherwise the player's current life
                // and the guardaVida field carry over unchanged. The regular branch has no such
                // switch and always reads life.
                if (keepLife) {
                    // Vida em formato inteiro
                    guardaVida = preferencias.getInt("guardaVida777", 0);

                    // Life falls back to 0 when the key is missing.
                    player.setVida(preferencias.getInt("vida777", 0));// Vida
                    // Same key as the field above, so the field and the player's copy start equal.
                    player.setGuardaVida(preferencias.getInt("guardaVida777", 0));// Vida em formato inteiro
                }

                // Quantidade de chaves que o jogador ainda tem que reunir para completar o level
                keySoma = preferencias.getInt("numerodeChaves777", 0);

                //Quantidade de chaves que o jogador já pegou
                chaveBox = preferencias.getInt("numerodeChavesColetadas777", 0);

                // Computed before the player's scale is reset below, as in the regular branch, so
                // it uses the player's size at this point.
                jumpInterval = MathUtil.scaleToInt(player.getTamanho(), 3f, 4f);

                // Atualiza o deslocamento do cenário, conforme a resolução
                deslocamentoX = (larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("deslocamento777", 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt("deslocamento777", 0), larguraTela, preferencias.getInt("deslocamento777", 0)) / larguraDevice);
                // Offsets are verbatim on an identical display and otherwise rescaled on both
                // axes, even if only one side changed.
                deslocamentoY = (larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("deslocamentoY777", 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt("deslocamentoY777", 0), alturaTela, preferencias.getInt("deslocamentoY777", 0)) / alturaDevice);

                // Atualiza as coordenadas do player armazenadas, conforme à resolução
                player.setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("posX777", 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt("posX777", 0), larguraTela, preferencias.getInt("posX777", 0)) / larguraDevice));
                // Player X just above and Y here follow the same rule.
                player.setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("posY777", 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt("posY777", 0), preferencias.getInt("posY777", 0), alturaTela) / alturaDevice));

                // Atualiza o valor da altura naquele momento do save, conforme a resolução
                player.setGuardaAltura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt("guardaAltura777", 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt("guardaAltura777", 0), alturaTela, preferencias.getInt("guardaAltura777", 0), alturaDevice, alturaDevice)));

                // Redefine a escala do jogador de acordo com a resolução atual
                if (alturaHandle < larguraHandle) {
                    // Landscape: the width is the longer side, e.g. 2400 / 256f = 9.375.
                    player.setEscala(larguraHandle / 256f);
                } else {
                    // Portrait and square displays use the height, so the scale follows the longer
                    // side either way.
                    player.setEscala(alturaHandle / 256f);
                }

                // Recuperando a gravidade da save
                player.setGravidade(preferencias.getFloat("gravidade777", player.getGravidade()));

                // Recuperando o tipo de resistência da save
                player.setTipoResistencia(preferencias.getInt("guardaTipoResistencia777", player.getTipoResistencia()));

                // Atualiza as coordenadas da terra armazenadas, conforme à resolução
                if (larguraTela == larguraDevice && alturaTela == alturaDevice) {
                    // Exact resolution match: only the current position is read, and Ori keeps its
                    // existing value.
                    terra.setPosX(preferencias.getInt("posXTerra777", 0));
                    terra.setPosY(preferencias.getInt("posYTerra777", 0));
                } else {
                    // Resolution changed: Ori is set first, then the current position. Both are
                    // rescaled inside this one else, rather than through a ternary followed by a
                    // separate Ori check as in the regular branch.
                    terra.setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt("posXOriTerra777", 0), larguraTela, preferencias.getInt("posXOriTerra777", 0), larguraDevice, larguraDevice)));
                    terra.setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt("posYOriTerra777", 0), alturaTela, preferencias.getInt("posYOriTerra777", 0), alturaDevice, alturaDevice)));
                    // The current position is rescaled and divided by the saved size of its axis,
                    // as elsewhere.
                    terra.setPosX((int) (MathUtil.scale(larguraTela, preferencias.getInt("posXTerra777", 0), preferencias.getInt("posXTerra777", 0), larguraTela) / larguraDevice));
                    terra.setPosY((int) (MathUtil.scale(alturaTela, preferencias.getInt("posYTerra777", 0), preferencias.getInt("posYTerra777", 0), alturaTela) / alturaDevice));
                }

                // Guardando a gravidade da save
                terra.setGravidade(preferencias.getFloat("grTerra777", 0f));


                //Carregando as montanhas da save atual

                // Atualiza as coordenadas da montanhaEsquerda armazenadas, conforme à resolução
                if (larguraTela == larguraDevice && alturaTela == alturaDevice) {
                    // Exact match: the stored position is taken verbatim, and Ori is left as
                    // built. terra's gravity above falls back to 0f.
                    montanhaEsquerda.setPosX(preferencias.getInt("posXMontanhaEsquerda777", 0));
                    montanhaEsquerda.setPosY(preferencias.getInt("posYMontanhaEsquerda777", 0));
                } else {
                    // Resolution changed: Ori first, then position, as for terra in this branch.
                    montanhaEsquerda.setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt("posXOriMontanhaEsquerda777", 0), larguraTela, preferencias.getInt("posXOriMontanhaEsquerda777", 0), larguraDevice, larguraDevice)));
                    montanhaEsquerda.setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt("posYOriMontanhaEsquerda777", 0), alturaTela, preferencias.getInt("posYOriMontanhaEsquerda777", 0), alturaDevice, alturaDevice)));
                    montanhaEsquerda.setPosX((int) (MathUtil.scale(larguraTela, preferencias.getInt("posXMontanhaEsquerda777", 0), preferencias.getInt("posXMontanhaEsquerda777", 0), larguraTela) / larguraDevice));
                    montanhaEsquerda.setPosY((int) (MathUtil.scale(alturaTela, preferencias.getInt("posYMontanhaEsquerda777", 0), preferencias.getInt("posYMontanhaEsquerda777", 0), alturaTela) / alturaDevice));
                }

                // Carrega a gravidade da save
                montanhaEsquerda.setGravidade(preferencias.getFloat("grMontanhaEsquerda777", 0f));

                // Atualiza as coordenadas da montanhaDireita armazenadas, conforme à resolução
                if (larguraTela == larguraDevice && alturaTela == alturaDevice) {
                    // Exact match: position verbatim, Ori untouched. The left mountain's gravity
                    // above falls back to 0f.
                    montanhaDireita.setPosX(preferencias.getInt("posXMontanhaDireita777", 0));
                    montanhaDireita.setPosY(preferencias.getInt("posYMontanhaDireita777", 0));
                } else {
                    // Resolution changed: Ori first, then position.
                    montanhaDireita.setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt("posXOriMontanhaDireita777", 0), larguraTela, preferencias.getInt("posXOriMontanhaDireita777", 0), larguraDevice, larguraDevice)));
                    montanhaDireita.setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt("posYOriMontanhaDireita777", 0), alturaTela, preferencias.getInt("posYOriMontanhaDireita777", 0), alturaDevice, alturaDevice)));
                    montanhaDireita.setPosX((int) (MathUtil.scale(larguraTela, preferencias.getInt("posXMontanhaDireita777", 0), preferencias.getInt("posXMontanhaDireita777", 0), larguraTela) / larguraDevice));
                    montanhaDireita.setPosY((int) (MathUtil.scale(alturaTela, preferencias.getInt("posYMontanhaDireita777", 0), preferencias.getInt("posYMontanhaDireita777", 0), alturaTela) / alturaDevice));
                }

                // Carrega a gravidade da save
                montanhaDireita.setGravidade(preferencias.getFloat("grMontanhaDireita777", 0f));

                // Same rules as the regular enemy loop. The suffix comes before the index, so
                // enemy 2's X is read from "posXIni777" + 2 = "posXIni7772".
                for (int i = 0; i < iniList.size(); i++) {
                    // The prefix already carries "777". The index is supplied separately through
                    // i.
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoIni777"), preferencias, false)) {
                        // Kept as opposites of each other, as in the regular branch.
                        iniList.get(i).setMorto(false);

                        iniList.get(i).setVivo(true);
                    } else {
                        // Not alive in the save: marked dead as well as not alive.
                        iniList.get(i).setMorto(true);

                        iniList.get(i).setVivo(false);
                    }

                    // "Restaura" as coordenadas atuais do inimigo, ajustando ou não para a resolução atual
                    iniList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIni777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXIni777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIni777").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    iniList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIni777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYIni777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIni777").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada inicial do inimigo, conforme à resolução
                    iniList.get(i).setPosXInicial((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIniInicial777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXIniInicial777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIniInicial777").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    // Start coordinates use scaleRatio without a further division.
                    iniList.get(i).setPosYInicial((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIniInicial777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYIniInicial777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIniInicial777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada final do inimigo, conforme à resolução
                    iniList.get(i).setPosXFinal((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIniFinal777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXIniFinal777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIniFinal777").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    // End coordinates use the same scaleRatio form.
                    iniList.get(i).setPosYFinal((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIniFinal777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYIniFinal777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIniFinal777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada original do inimigo, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed.
                        iniList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriIni777").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriIni777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        iniList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriIni777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriIni777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    iniList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grIni777").append(String.valueOf(i)).toString(), 0f));
                }

                // Same as the regular NPC loop on "777" keys, e.g. "posXNpc7770" for index 0.
                for (int i = 0; i < npcList.size(); i++) {
                    // true as the last argument, unlike enemies.
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoNpc777"), preferencias, true)) {
                        npcList.get(i).setVivo(true);
                    } else {
                        npcList.get(i).setVivo(false);
                    }

                    // "Restaura" as coordenadas atuais do npc, ajustando ou não para a resolução atual
                    npcList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpc777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXNpc777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpc777").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    npcList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpc777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYNpc777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpc777").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada inicial do npc, conforme à resolução
                    npcList.get(i).setPosXInicial((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpcInicial777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXNpcInicial777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpcInicial777").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    // Start coordinates use scaleRatio without a further division.
                    npcList.get(i).setPosYInicial((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpcInicial777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYNpcInicial777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpcInicial777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada final do npc, conforme à resolução
                    npcList.get(i).setPosXFinal((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpcFinal777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXNpcFinal777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpcFinal777").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    // End coordinates use the same form.
                    npcList.get(i).setPosYFinal((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpcFinal777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYNpcFinal777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpcFinal777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada original do npc, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed.
                        npcList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriNpc777").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriNpc777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        npcList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriNpc777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriNpc777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    npcList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grNpc777").append(String.valueOf(i)).toString(), 0f));
                }

                // Boss entries on "777" keys. Only alive state, position, Ori and gravity are
                // read.
                for (int i = 0; i < chList.size(); i++) {
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoCh777"), preferencias, true)) {
                        chList.get(i).setVivo(true);
                    } else {
                        chList.get(i).setVivo(false);
                    }

                    // "Restaura" as coordenadas atuais do chefe, ajustando ou não para a resolução atual
                    chList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCh777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXCh777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCh777").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    chList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCh777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYCh777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCh777").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada original do chefe, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed.
                        chList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCh777").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCh777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        chList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriCh777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriCh777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    chList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grCh777").append(String.valueOf(i)).toString(), 0f));
                }

                // ColorBar objects on "Lq777" keys, e.g. "vivoLq7770".
                for (int i = 0; i < liList.size(); i++) {
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoLq777"), preferencias, true)) {
                        liList.get(i).setVivo(true);
                    } else {
                        liList.get(i).setVivo(false);
                    }

                    // "Restaura" as coordenadas atuais do líquido, ajustando ou não para a resolução atual
                    liList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLq777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXLq777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLq777").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    liList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLq777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYLq777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLq777").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada original do líquido, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed.
                        liList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriLq777").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriLq777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        liList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriLq777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriLq777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    liList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grLq777").append(String.valueOf(i)).toString(), 0f));
                }

                // Item objects on "Li777" keys, matching the regular liqList loop.
                for (int i = 0; i < liqList.size(); i++) {
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoLi777"), preferencias, true)) {
                        liqList.get(i).setVivo(true);
                    } else {
                        liqList.get(i).setVivo(false);
                    }

                    // "Restaura" as coordenadas atuais do item, ajustando ou não para a resolução atual
                    liqList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLi777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXLi777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLi777").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    liqList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLi777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYLi777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLi777").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada original do item, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed.
                        liqList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriLi777").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriLi777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        liqList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriLi777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriLi777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    liqList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grLi777").append(String.valueOf(i)).toString(), 0f));
                }

                // As in the regular branch, vivo falls back to false and naoDesenha to true, so a
                // sprite with no saved entry is not alive and not drawn.
                for (int i = 0; i < lsList.size(); i++) {
                    // "Restaura" as coordenadas atuais do sprite, ajustando ou não para a resolução atual
                    lsList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLs777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXLs777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLs777").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    lsList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLs777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYLs777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLs777").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));

                    // Atualiza o valor da coordenada original do sprite, conforme à resolução
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        // Ori only when the resolution changed.
                        lsList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriLs777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXOriLs777").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                        lsList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriLs777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriLs777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    }

                    // Width is rescaled against the screen width only. No height is restored.
                    lsList.get(i).setLargura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraLs777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("larguraLs777").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("larguraLs777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));

                    // Define se o sprite está vivo
                    lsList.get(i).setVivo(preferencias.getBoolean(new StringBuilder().append("vivoLs777").append(String.valueOf(i)).toString(), false));

                    // Atualiza o pid do sprite
                    lsList.get(i).setPid(preferencias.getInt(new StringBuilder().append("pidLs777").append(String.valueOf(i)).toString(), 0));

                    // Define se o sprite não deve ser desenhado
                    lsList.get(i).setNaoDesenha(preferencias.getBoolean(new StringBuilder().append("nDesenhaLs777").append(String.valueOf(i)).toString(), true));

                    // Carrega a gravidade da save
                    lsList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grLs777").append(String.valueOf(i)).toString(), 0f));
                }

                // Recupera as ferramentas coletadas pelo player
                axePicado = preferencias.getBoolean("possuiMachado777", false);
                // Tool flags fall back to false and counters to 0 on the "777" keys.
                pedrinhaPicada = preferencias.getBoolean("possuiPicareta777", false);
                woodBox = preferencias.getInt("numerodeTroncosColetados777", 0);
                stoneBox = preferencias.getInt("numerodePedrasColetadas777", 0);
                // Button states fall back to 0 and are read independently of the flags and
                // counters above.
                buttonTronco.setEstado(preferencias.getInt("botaoTronco777", 0));
                buttonMachado.setEstado(preferencias.getInt("botaoMachado777", 0));
                buttonPicareta.setEstado(preferencias.getInt("botaoPicareta777", 0));
                buttonPedra.setEstado(preferencias.getInt("botaoPedra777", 0));


                // Same steps and fallbacks as the regular coList loop on "Co777" keys: vivo true,
                // consumed, collected and produced false, type and pid 0.
                for (int i = 0; i < coList.size(); i++) {
                    // "Restaura" as coordenadas atuais do item recolhível, ajustando ou não para a resolução atual
                    coList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCo777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXCo777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCo777").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    coList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCo777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYCo777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCo777").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));
                    // Width is rescaled against the screen width, and on the next line height
                    // against the screen height.
                    coList.get(i).setLargura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraCo777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("larguraCo777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("larguraCo777").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    coList.get(i).setAltura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("alturaCo777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("alturaCo777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("alturaCo777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    // Ori only when the resolution changed.
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        coList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCo777").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCo777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        coList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriCo777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriCo777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    }

                    //Define se o collectible está vivo
                    coList.get(i).setVivo(preferencias.getBoolean(new StringBuilder().append("vivoCo777").append(String.valueOf(i)).toString(), true));

                    //Atualizando o pid para o collectible
                    coList.get(i).setPid(preferencias.getInt(new StringBuilder().append("pidCo777").append(String.valueOf(i)).toString(), 0));

                    //Definindo se o collectible já foi consumido
                    coList.get(i).setConsumiu(preferencias.getBoolean(new StringBuilder().append("consumiuCo777").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já foi recolhido
                    coList.get(i).setRecolhido(preferencias.getBoolean(new StringBuilder().append("recolhidoCo777").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já produziu
                    coList.get(i).setProduziu(preferencias.getBoolean(new StringBuilder().append("produziuCo777").append(String.valueOf(i)).toString(), false));

                    //Definindo o tipo do collectible
                    coList.get(i).setTipo(preferencias.getInt(new StringBuilder().append("tipoCo777").append(String.valueOf(i)).toString(), 0));

                    // Carrega a gravidade da save
                    coList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grCo777").append(String.valueOf(i)).toString(), 0f));
                }

                // Same as the coList loop on "Cd777" keys. Keep the two loops in step.
                for (int i = 0; i < mmList.size(); i++) {
                    // "Restaura" as coordenadas atuais do item recolhível, ajustando ou não para a resolução atual
                    mmList.get(i).setPosX((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCd777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(larguraTela, preferencias.getInt(new StringBuilder().append("posXCd777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCd777").append(String.valueOf(i)).toString(), 0), larguraTela) / larguraDevice));
                    // Position follows the verbatim-or-rescale rule.
                    mmList.get(i).setPosY((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCd777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scale(alturaTela, preferencias.getInt(new StringBuilder().append("posYCd777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCd777").append(String.valueOf(i)).toString(), 0), alturaTela) / alturaDevice));
                    // Width and, on the next line, height are rescaled per axis.
                    mmList.get(i).setLargura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraCd777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("larguraCd777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("larguraCd777").append(String.valueOf(i)).toString(), 0), larguraTela, larguraDevice, larguraDevice)));
                    mmList.get(i).setAltura((larguraTela == larguraDevice && alturaTela == alturaDevice) ? preferencias.getInt(new StringBuilder().append("alturaCd777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("alturaCd777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("alturaCd777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    // Ori only when the resolution changed.
                    if (larguraDevice != larguraTela || alturaDevice != alturaTela) {
                        mmList.get(i).setPosXOri((int) (MathUtil.scaleRatio(larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCd777").append(String.valueOf(i)).toString(), 0), larguraTela, preferencias.getInt(new StringBuilder().append("posXOriCd777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        mmList.get(i).setPosYOri((int) (MathUtil.scaleRatio(alturaTela, preferencias.getInt(new StringBuilder().append("posYOriCd777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriCd777").append(String.valueOf(i)).toString(), 0), alturaTela, alturaDevice, alturaDevice)));
                    }

                    //Define se o collectible está vivo
                    mmList.get(i).setVivo(preferencias.getBoolean(new StringBuilder().append("vivoCd777").append(String.valueOf(i)).toString(), true));

                    //Atualizando o pid para o collectible
                    mmList.get(i).setPid(preferencias.getInt(new StringBuilder().append("pidCd777").append(String.valueOf(i)).toString(), 0));

                    //Definindo se o collectible já foi consumido
                    mmList.get(i).setConsumiu(preferencias.getBoolean(new StringBuilder().append("consumiuCd777").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já foi recolhido
                    mmList.get(i).setRecolhido(preferencias.getBoolean(new StringBuilder().append("recolhidoCd777").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já produziu
                    mmList.get(i).setProduziu(preferencias.getBoolean(new StringBuilder().append("produziuCd777").append(String.valueOf(i)).toString(), false));

                    //Definindo o tipo do collectible
                    mmList.get(i).setTipo(preferencias.getInt(new StringBuilder().append("tipoCd777").append(String.valueOf(i)).toString(), 0));

                    // Carrega a gravidade da save
                    mmList.get(i).setGravidade(preferencias.getFloat(new StringBuilder().append("grCd777").append(String.valueOf(i)).toString(), 0f));
                }
            }
        }
    }
}
